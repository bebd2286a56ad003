/*
 * Binds a NoEventDayActivity to its layout: each required view is found by id and stored in an
 * activity field, and taps on nine views are sent to the activity's handler methods through
 * debounced listeners. All lookups and listener setup happen in the constructor, so a missing id
 * or a view of the wrong class fails at once rather than on later use. Views with listeners are
 * also held by the binding itself so unbind() can detach them after it clears the activity's
 * fields. A binding can be unbound only once.
 */
package com.b2c.module.addEvents.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoEventDayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is detected.
   */
  private NoEventDayActivity target;

  /**
   * Each view that receives a click listener is held here, since unbind() clears the activity's
   * fields first and image_save has no activity field at all.
   */
  private View viewEditEventLocation;

  private View viewTextNotifyMe;

  private View viewTextMeetinType;

  private View viewTextStartDate;

  private View viewTextEndDate;

  private View viewTextStartTime;

  private View viewTextEndTime;

  private View viewImageAdd;

  private View viewImageSave;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set when this runs.
   */
  public NoEventDayActivity_ViewBinding(NoEventDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field or method from its description
   * string when the id is missing or the view is of another class; the first failure stops the
   * remaining bindings.
   */
  public NoEventDayActivity_ViewBinding(final NoEventDayActivity target, View source) {
    this.target = target;

    View view;
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a View so the same reference can receive the click listener, then cast
    // separately to TextView for the activity field.
    view = Utils.findRequiredView(source, R.id.edit_event_location, "field 'editEventLocation' and method 'locationTapped'");
    target.editEventLocation = Utils.castView(view, R.id.edit_event_location, "field 'editEventLocation'", TextView.class);
    viewEditEventLocation = view;
    // The debouncing listener's enabled flag is shared by all such listeners, so a tap blocks taps
    // on every debounced view until a re-enable posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationTapped();
      }
    });
    target.editEventTitle = Utils.findRequiredViewAsType(source, R.id.edit_event_title, "field 'editEventTitle'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_notify_me, "field 'textNotifyMe' and method 'onNotifyMeTapped'");
    target.textNotifyMe = Utils.castView(view, R.id.text_notify_me, "field 'textNotifyMe'", TextView.class);
    viewTextNotifyMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotifyMeTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_meetin_type, "field 'textMeetinType' and method 'onMeetInTypeTapped'");
    target.textMeetinType = Utils.castView(view, R.id.text_meetin_type, "field 'textMeetinType'", TextView.class);
    viewTextMeetinType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeetInTypeTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_start_date, "field 'textStartDate' and method 'onStartDateTapped'");
    target.textStartDate = Utils.castView(view, R.id.text_start_date, "field 'textStartDate'", TextView.class);
    viewTextStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_end_date, "field 'textEndDate' and method 'onEndDateTapped'");
    target.textEndDate = Utils.castView(view, R.id.text_end_date, "field 'textEndDate'", TextView.class);
    viewTextEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_start_time, "field 'textStartTime' and method 'onStartTimeTapped'");
    target.textStartTime = Utils.castView(view, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    viewTextStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_end_time, "field 'textEndTime' and method 'onEndTimeTapped'");
    target.textEndTime = Utils.castView(view, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    viewTextEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeTapped();
      }
    });
    // From here on, views without handlers are only assigned to the activity; they are not kept in
    // this binding.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.imageFirst = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'imageFirst'", CircleImageView.class);
    target.imageSecond = Utils.findRequiredViewAsType(source, R.id.image_second, "field 'imageSecond'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'addPersona'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", CircleImageView.class);
    viewImageAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPersona();
      }
    });
    target.editMeetinLink = Utils.findRequiredViewAsType(source, R.id.edit_meetin_link, "field 'editMeetinLink'", EditText.class);
    target.editNotes = Utils.findRequiredViewAsType(source, R.id.edit_notes, "field 'editNotes'", EditText.class);
    target.switchNotifyMe = Utils.findRequiredViewAsType(source, R.id.switch_notify_me, "field 'switchNotifyMe'", SwitchCompat.class);
    // image_save is bound only so taps reach onSaveTapped; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.image_save, "method 'onSaveTapped'");
    viewImageSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the activity's fields can still be reached
    // below.
    NoEventDayActivity target = this.target;
    // Calling unbind() twice throws here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen activity fields are nulled; reading any of them after unbind() gives null.
    target.textToolbarTitle = null;
    target.toolbar = null;
    target.editEventLocation = null;
    target.editEventTitle = null;
    target.recyclerView = null;
    target.textNotifyMe = null;
    target.textMeetinType = null;
    target.textStartDate = null;
    target.textEndDate = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.root = null;
    target.imageFirst = null;
    target.imageSecond = null;
    target.imageAdd = null;
    target.editMeetinLink = null;
    target.editNotes = null;
    target.switchNotifyMe = null;

    // Removing the nine listeners drops their references to the activity held by the views,
    // including image_save, which has no activity field.
    viewEditEventLocation.setOnClickListener(null);
    viewEditEventLocation = null;
    viewTextNotifyMe.setOnClickListener(null);
    viewTextNotifyMe = null;
    viewTextMeetinType.setOnClickListener(null);
    viewTextMeetinType = null;
    viewTextStartDate.setOnClickListener(null);
    viewTextStartDate = null;
    viewTextEndDate.setOnClickListener(null);
    viewTextEndDate = null;
    viewTextStartTime.setOnClickListener(null);
    viewTextStartTime = null;
    viewTextEndTime.setOnClickListener(null);
    viewTextEndTime = null;
    viewImageAdd.setOnClickListener(null);
    viewImageAdd = null;
    viewImageSave.setOnClickListener(null);
    viewImageSave = null;
  }
}
