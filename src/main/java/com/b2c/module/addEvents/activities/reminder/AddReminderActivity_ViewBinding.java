/*
 * Binds AddReminderActivity's views and click handlers. The constructor finds each view by id
 * under a root view, stores it in the activity's field and, for tappable views, installs a
 * debouncing listener that calls the matching handler. Views that get listeners are also kept here
 * so unbind can detach those listeners later. unbind clears the activity's fields and listeners
 * and may run only once.
 */
package com.b2c.module.addEvents.activities.reminder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

/**
 * Created by ButterKnife.bind(this) in the activity; the one-argument constructor searches the
 * window's decor view, so the layout must already be set.
 */
public class AddReminderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private AddReminderActivity target;

  private View viewNotifyMe;

  private View viewStartDate;

  private View viewStartTime;

  private View viewEndDate;

  private View viewEndTime;

  private View viewSave;

  public AddReminderActivity_ViewBinding(AddReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReminderActivity_ViewBinding(final AddReminderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.editEventTitle = Utils.findRequiredViewAsType(source, R.id.edit_event_title, "field 'editEventTitle'", EditText.class);
    target.editMeetinLink = Utils.findRequiredViewAsType(source, R.id.edit_meetin_link, "field 'editMeetinLink'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast, kept for unbind,
    // then given its listener; the four date and time views repeat this pattern.
    view = Utils.findRequiredView(source, R.id.text_notify_me, "field 'textNotifyMe' and method 'onNotifyMeTapped'");
    target.textNotifyMe = Utils.castView(view, R.id.text_notify_me, "field 'textNotifyMe'", TextView.class);
    viewNotifyMe = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotifyMeTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_start_date, "field 'textStartDate' and method 'onStartDateTapped'");
    target.textStartDate = Utils.castView(view, R.id.text_start_date, "field 'textStartDate'", TextView.class);
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartDateTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_start_time, "field 'textStartTime' and method 'onStartTimeTapped'");
    target.textStartTime = Utils.castView(view, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTimeTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_end_date, "field 'textEndDate' and method 'onEndDateTapped'");
    target.textEndDate = Utils.castView(view, R.id.text_end_date, "field 'textEndDate'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndDateTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_end_time, "field 'textEndTime' and method 'onEndTimeTapped'");
    target.textEndTime = Utils.castView(view, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndTimeTapped();
      }
    });
    target.viewContainerMeetinType = Utils.findRequiredView(source, R.id.view_container_meetin_type, "field 'viewContainerMeetinType'");
    target.imageMeetinType = Utils.findRequiredViewAsType(source, R.id.image_meetin_type, "field 'imageMeetinType'", ImageView.class);
    target.textMeetinType = Utils.findRequiredViewAsType(source, R.id.text_meetin_type, "field 'textMeetinType'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // The save button has no field in the activity, so only this reference and its listener are
    // kept.
    view = Utils.findRequiredView(source, R.id.image_save, "method 'onSaveTapped'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveTapped();
      }
    });
  }

  @Override
  public void unbind() {
    AddReminderActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textToolbarTitle = null;
    target.toolbar = null;
    target.editEventTitle = null;
    target.editMeetinLink = null;
    target.textNotifyMe = null;
    target.textStartDate = null;
    target.textStartTime = null;
    target.textEndDate = null;
    target.textEndTime = null;
    target.viewContainerMeetinType = null;
    target.imageMeetinType = null;
    target.textMeetinType = null;
    target.root = null;

    // Detaching the listeners stops these views from calling back into an activity whose fields
    // are now null.
    viewNotifyMe.setOnClickListener(null);
    viewNotifyMe = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
