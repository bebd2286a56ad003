/*
 * Connects NoEventDetailActivity's annotated fields and click methods to the views under a root
 * view. The constructor looks up each id once, requires that the view exists and has the expected
 * type, stores it in the activity's field and attaches a debouncing click listener to the five
 * clickable views. unbind reverses this by clearing every field and listener, and it can run only
 * once.
 */
package com.b2c.module.events.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.borjabravo.readmoretextview.ReadMoreTextView;

public class NoEventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private NoEventDetailActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the more-option and share
   * views have no field on the activity.
   */
  private View copyDescView;

  private View notGoingView;

  private View goingView;

  private View moreOptionView;

  private View shareView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public NoEventDetailActivity_ViewBinding(NoEventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoEventDetailActivity_ViewBinding(final NoEventDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted text names the field in that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.constraintData = Utils.findRequiredViewAsType(source, R.id.constraint_data, "field 'constraintData'", ConstraintLayout.class);
    target.textCreatedBy = Utils.findRequiredViewAsType(source, R.id.text_created_by, "field 'textCreatedBy'", TextView.class);
    target.textEventTitle = Utils.findRequiredViewAsType(source, R.id.text_event_title, "field 'textEventTitle'", TextView.class);
    target.textEventType = Utils.findRequiredViewAsType(source, R.id.text_event_type, "field 'textEventType'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", ReadMoreTextView.class);
    // A view that is both a field and a click target is found once and then cast, so one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.image_copy_desc, "field 'imageCopyDesc' and method 'onDescCopyTapped'");
    target.imageCopyDesc = Utils.castView(view, R.id.image_copy_desc, "field 'imageCopyDesc'", ImageView.class);
    copyDescView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onDescCopyTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescCopyTapped();
      }
    });
    target.textNoInviteeLabel = Utils.findRequiredViewAsType(source, R.id.text_no_invitee_label, "field 'textNoInviteeLabel'", TextView.class);
    target.recyclerConnects = Utils.findRequiredViewAsType(source, R.id.recycle_connects, "field 'recyclerConnects'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.textGoingLabel = Utils.findRequiredViewAsType(source, R.id.text_going_label, "field 'textGoingLabel'", TextView.class);
    target.textNotGoingLabel = Utils.findRequiredViewAsType(source, R.id.text_not_going_label, "field 'textNotGoingLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraint_not_going, "field 'constraintNotGoing' and method 'onNotGoingTapped'");
    target.constraintNotGoing = Utils.castView(view, R.id.constraint_not_going, "field 'constraintNotGoing'", LinearLayout.class);
    notGoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotGoingTapped();
      }
    });
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
    target.imageNotGoing = Utils.findRequiredViewAsType(source, R.id.image_not_going, "field 'imageNotGoing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.contraint_going, "field 'contraintGoing' and method 'onGoingTapped'");
    target.contraintGoing = Utils.castView(view, R.id.contraint_going, "field 'contraintGoing'", LinearLayout.class);
    goingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoingTapped();
      }
    });
    // This view only triggers a method, so it is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.constraint_more_option, "method 'onMoreTapped'");
    moreOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_share, "method 'onShareTapped'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTapped();
      }
    });
  }

  @Override
  public void unbind() {
    NoEventDetailActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.constraintData = null;
    target.textCreatedBy = null;
    target.textEventTitle = null;
    target.textEventType = null;
    target.textDate = null;
    target.textTime = null;
    target.textDescription = null;
    target.imageCopyDesc = null;
    target.textNoInviteeLabel = null;
    target.recyclerConnects = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
    target.textGoingLabel = null;
    target.textNotGoingLabel = null;
    target.constraintNotGoing = null;
    target.imageCheck = null;
    target.imageNotGoing = null;
    target.contraintGoing = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    copyDescView.setOnClickListener(null);
    copyDescView = null;
    notGoingView.setOnClickListener(null);
    notGoingView = null;
    goingView.setOnClickListener(null);
    goingView = null;
    moreOptionView.setOnClickListener(null);
    moreOptionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
