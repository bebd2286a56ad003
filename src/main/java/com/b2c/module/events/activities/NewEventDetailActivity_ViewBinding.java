/*
 * Connects the views of NewEventDetailActivity's layout to that activity's fields, and routes taps
 * on five of those views to its handler methods, using ButterKnife's lookup helpers. The
 * constructor finds each view by resource id under one source view and casts it to the field's
 * type. For each clickable view it also keeps the view in this class and attaches a debouncing
 * click listener. unbind reverses this: it nulls every field it set on the activity and detaches
 * the five listeners, and it can succeed only once per binding.
 */
package com.b2c.module.events.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity only until unbind, so one instance of this class serves a single bind/unbind
 * cycle.
 */
public class NewEventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private NewEventDetailActivity target;

  /**
   * Kept so unbind can clear this view's click listener after the activity's field has been
   * nulled; the next four fields do the same for their views.
   */
  private View imageEditView;

  private View locationBgView;

  private View moreOptionView;

  private View interestedView;

  private View goingView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups throw.
   */
  public NewEventDetailActivity_ViewBinding(NewEventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of a different class, throws at once with
   * the field's name in the message. The layout and the activity's fields must therefore change
   * together.
   */
  public NewEventDetailActivity_ViewBinding(final NewEventDetailActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that also gets a click listener.
    View view;
    target.recyclerMedia = Utils.findRequiredViewAsType(source, R.id.recycler_media, "field 'recyclerMedia'", RecyclerView.class);
    target.recyclerInvitedFreinds = Utils.findRequiredViewAsType(source, R.id.recycler_invited_freinds, "field 'recyclerInvitedFreinds'", RecyclerView.class);
    target.imageEventCreator = Utils.findRequiredViewAsType(source, R.id.image_event_creator, "field 'imageEventCreator'", CircleImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textCreatedBy = Utils.findRequiredViewAsType(source, R.id.text_created_by, "field 'textCreatedBy'", TextView.class);
    // The description names both the field and the handler, so a failed lookup points at the
    // binding that needs this id.
    view = Utils.findRequiredView(source, R.id.image_edit, "field 'imageEdit' and method 'onEditTapped'");
    target.imageEdit = Utils.castView(view, R.id.image_edit, "field 'imageEdit'", ImageView.class);
    // Unlike the activity's field, this reference survives the field reset in unbind.
    imageEditView = view;
    // The debouncing listener ignores a tap that arrives while clicks are held off until a
    // re-enable posted to the main thread runs. Rapid double taps therefore reach onEditTapped
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditTapped();
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.viewTimeBg = Utils.findRequiredView(source, R.id.view_time_bg, "field 'viewTimeBg'");
    target.imageCalender = Utils.findRequiredViewAsType(source, R.id.image_calender, "field 'imageCalender'", ImageView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    // The field is typed as a plain View, so the found view is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.view_location_bg, "field 'viewLocationBg' and method 'onLocationTapped'");
    target.viewLocationBg = view;
    locationBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationTapped();
      }
    });
    target.imageLocation = Utils.findRequiredViewAsType(source, R.id.image_location, "field 'imageLocation'", AppCompatImageView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.textDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.text_description_label, "field 'textDescriptionLabel'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.textGalleryLabel = Utils.findRequiredViewAsType(source, R.id.text_gallery_label, "field 'textGalleryLabel'", TextView.class);
    target.textInviteFreindsLabel = Utils.findRequiredViewAsType(source, R.id.text_invite_freinds_label, "field 'textInviteFreindsLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraint_more_option, "field 'constraintMoreOption' and method 'onMoreTapped'");
    target.constraintMoreOption = Utils.castView(view, R.id.constraint_more_option, "field 'constraintMoreOption'", ConstraintLayout.class);
    moreOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_interested, "field 'constraintInterested' and method 'onInterestedTapped'");
    target.constraintInterested = Utils.castView(view, R.id.constraint_interested, "field 'constraintInterested'", ConstraintLayout.class);
    interestedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInterestedTapped();
      }
    });
    target.guideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'guideline1'", Guideline.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
    target.textGoingLabel = Utils.findRequiredViewAsType(source, R.id.text_going_label, "field 'textGoingLabel'", TextView.class);
    target.textGoing = Utils.findRequiredViewAsType(source, R.id.text_going, "field 'textGoing'", TextView.class);
    // The going container is wired to onGoingTapped with the same find, cast, store and listen
    // steps as the edit, location, more and interested views.
    view = Utils.findRequiredView(source, R.id.contraint_going, "field 'contraintGoing' and method 'onGoingTapped'");
    target.contraintGoing = Utils.castView(view, R.id.contraint_going, "field 'contraintGoing'", ConstraintLayout.class);
    goingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoingTapped();
      }
    });
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.imageMore = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'imageMore'", ImageView.class);
    target.textMoreLabel = Utils.findRequiredViewAsType(source, R.id.text_more_label, "field 'textMoreLabel'", TextView.class);
    target.textOptions = Utils.findRequiredViewAsType(source, R.id.text_options, "field 'textOptions'", TextView.class);
    target.contraintBottom = Utils.findRequiredViewAsType(source, R.id.contraint_bottom, "field 'contraintBottom'", ConstraintLayout.class);
    target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
    target.textIntersetdLabel = Utils.findRequiredViewAsType(source, R.id.text_intersetd_label, "field 'textIntersetdLabel'", TextView.class);
    target.textInterseted = Utils.findRequiredViewAsType(source, R.id.text_interseted, "field 'textInterseted'", TextView.class);
  }

  /**
   * Drops the activity's references to its views so they are no longer held through these fields
   * once the activity is finished with them.
   */
  @Override
  public void unbind() {
    NewEventDetailActivity target = this.target;
    // A second call finds null here and throws, because the first call cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, the clickable ones included, so each new
    // binding above needs a matching null here.
    target.recyclerMedia = null;
    target.recyclerInvitedFreinds = null;
    target.imageEventCreator = null;
    target.textTitle = null;
    target.textCreatedBy = null;
    target.imageEdit = null;
    target.view1 = null;
    target.guideline = null;
    target.viewTimeBg = null;
    target.imageCalender = null;
    target.textDate = null;
    target.view2 = null;
    target.viewLocationBg = null;
    target.imageLocation = null;
    target.textLocation = null;
    target.view3 = null;
    target.textDescriptionLabel = null;
    target.textDescription = null;
    target.textGalleryLabel = null;
    target.textInviteFreindsLabel = null;
    target.constraintMoreOption = null;
    target.constraintInterested = null;
    target.guideline1 = null;
    target.imageCheck = null;
    target.textGoingLabel = null;
    target.textGoing = null;
    target.contraintGoing = null;
    target.guideline2 = null;
    target.imageMore = null;
    target.textMoreLabel = null;
    target.textOptions = null;
    target.contraintBottom = null;
    target.imageStar = null;
    target.textIntersetdLabel = null;
    target.textInterseted = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // above; each stored reference is then dropped.
    imageEditView.setOnClickListener(null);
    imageEditView = null;
    locationBgView.setOnClickListener(null);
    locationBgView = null;
    moreOptionView.setOnClickListener(null);
    moreOptionView = null;
    interestedView.setOnClickListener(null);
    interestedView = null;
    goingView.setOnClickListener(null);
    goingView = null;
  }
}
