/*
 * Connects ReminderDetailActivity's annotated fields and click handlers to the views of its
 * layout, and later detaches them. The constructor finds each required view by id under the source
 * view, which is the window's decor view by default, casts it to the field's type and assigns it
 * to the target. Five views also get debounced click listeners that call the matching activity
 * method. Those clickable views are kept in fields, so unbind can remove their listeners after
 * clearing the target's fields; unbind works only once.
 */
package com.b2c.module.events.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class ReminderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ReminderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the share and more-option views have no
   * matching field in the activity.
   */
  private View imageCopyMeetInLinkView;
  private View constraintNotGoingView;
  private View contraintGoingView;
  private View constraintShareView;
  private View constraintMoreOptionView;

  /**
   * Binds against the activity's decor view, so any id in the window's view hierarchy can be
   * found.
   */
  public ReminderDetailActivity_ViewBinding(ReminderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReminderDetailActivity_ViewBinding(final ReminderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.textCreatedBy = Utils.findRequiredViewAsType(source, R.id.text_created_by, "field 'textCreatedBy'", TextView.class);
    target.textEventTitle = Utils.findRequiredViewAsType(source, R.id.text_event_title, "field 'textEventTitle'", TextView.class);
    target.constraintData = Utils.findRequiredViewAsType(source, R.id.constraint_data, "field 'constraintData'", ConstraintLayout.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textMeetinLink = Utils.findRequiredViewAsType(source, R.id.text_meetin_link, "field 'textMeetinLink'", TextView.class);
    // A view with both a field and a click handler is found once, then cast and given its
    // listener; the description names both members for the error message.
    view = Utils.findRequiredView(source, R.id.image_copy_meetin_link, "field 'imageCopyMeetInLink' and method 'onLinkCopyTapped'");
    target.imageCopyMeetInLink = Utils.castView(view, R.id.image_copy_meetin_link, "field 'imageCopyMeetInLink'", ImageView.class);
    imageCopyMeetInLinkView = view;
    // The debouncing listener drops further clicks until its re-enable is posted to the main
    // thread, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkCopyTapped();
      }
    });
    target.textNotifyMe = Utils.findRequiredViewAsType(source, R.id.text_notify_me, "field 'textNotifyMe'", TextView.class);
    target.textGoingLabel = Utils.findRequiredViewAsType(source, R.id.text_going_label, "field 'textGoingLabel'", TextView.class);
    target.textNotGoingLabel = Utils.findRequiredViewAsType(source, R.id.text_not_going_label, "field 'textNotGoingLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraint_not_going, "field 'constraintNotGoing' and method 'onNotGoingTapped'");
    target.constraintNotGoing = Utils.castView(view, R.id.constraint_not_going, "field 'constraintNotGoing'", LinearLayout.class);
    constraintNotGoingView = view;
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
    contraintGoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoingTapped();
      }
    });
    // The share and more-option views are bound only for their click handlers.
    view = Utils.findRequiredView(source, R.id.constraint_share, "method 'onShareTapped'");
    constraintShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_more_option, "method 'onMoreTapped'");
    constraintMoreOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTapped();
      }
    });
  }

  /**
   * The target is cleared first so a second call fails the guard. The fields are then nulled and
   * the listeners removed, so the views no longer refer back to the activity.
   */
  @Override
  public void unbind() {
    ReminderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textToolbarTitle = null;
    target.root = null;
    target.textCreatedBy = null;
    target.textEventTitle = null;
    target.constraintData = null;
    target.textDate = null;
    target.textTime = null;
    target.textMeetinLink = null;
    target.imageCopyMeetInLink = null;
    target.textNotifyMe = null;
    target.textGoingLabel = null;
    target.textNotGoingLabel = null;
    target.constraintNotGoing = null;
    target.imageCheck = null;
    target.imageNotGoing = null;
    target.contraintGoing = null;

    imageCopyMeetInLinkView.setOnClickListener(null);
    imageCopyMeetInLinkView = null;
    constraintNotGoingView.setOnClickListener(null);
    constraintNotGoingView = null;
    contraintGoingView.setOnClickListener(null);
    contraintGoingView = null;
    constraintShareView.setOnClickListener(null);
    constraintShareView = null;
    constraintMoreOptionView.setOnClickListener(null);
    constraintMoreOptionView = null;
  }
}
