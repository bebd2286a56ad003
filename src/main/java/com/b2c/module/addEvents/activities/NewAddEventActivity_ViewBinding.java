/*
 * Wires a NewAddEventActivity to its layout by looking up each required view by resource id,
 * storing it in the activity's fields, and routing clicks on ten views to the activity's handler
 * methods through debounced listeners. The constructor does all lookups and listener setup at
 * once, so any missing or mistyped view fails before the activity uses its fields. The binding
 * keeps its own references to every view with a listener, and unbind() uses them to detach the
 * listeners after clearing the activity's fields. unbind() may run only once per binding.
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
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewAddEventActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); null here is what marks the
   * binding as already released.
   */
  private NewAddEventActivity target;

  /**
   * Each view that gets a click listener is held here as well as in the activity, because unbind()
   * nulls the activity's fields before it detaches the listeners, and two of these views have no
   * activity field at all.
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

  private View viewTextAddTag;

  /**
   * Searches the activity's whole window decor view, so every id bound below must exist somewhere
   * in the activity's inflated hierarchy.
   */
  public NewAddEventActivity_ViewBinding(NewAddEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and each throws IllegalStateException when its id is absent or
   * the view has the wrong class; the description string names the field or method in that
   * message, so one bad id stops the constructor at that point.
   */
  public NewAddEventActivity_ViewBinding(final NewAddEventActivity target, View source) {
    this.target = target;

    View view;
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    // Fetched as a plain View first because the same view needs both a typed field and a click
    // listener; castView then checks the type against TextView.
    view = Utils.findRequiredView(source, R.id.edit_event_location, "field 'editEventLocation' and method 'locationTapped'");
    target.editEventLocation = Utils.castView(view, R.id.edit_event_location, "field 'editEventLocation'", TextView.class);
    viewEditEventLocation = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances, so after
    // one click it drops clicks on any debounced view until a posted re-enable runs on the main
    // thread, which keeps a double tap from calling a handler twice.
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
    // The remaining views are only stored for the activity to use; they get no listener and so
    // need no entry among the binding's own view fields.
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
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group_tags, "field 'chipGroup'", ChipGroup.class);
    // image_save is bound only for its click handler, so it is never cast or stored in the
    // activity and is reachable afterwards only through viewImageSave.
    view = Utils.findRequiredView(source, R.id.image_save, "method 'onSaveTapped'");
    viewImageSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveTapped();
      }
    });
    // Like image_save, text_add_tag exists in this binding only to forward taps to onAddTagTapped.
    view = Utils.findRequiredView(source, R.id.text_add_tag, "method 'onAddTagTapped'");
    viewTextAddTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTagTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so the rest of the method can
    // still reach the activity's fields.
    NewAddEventActivity target = this.target;
    // A second call finds the field already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all nineteen fields lets the activity drop its view references once it is torn down;
    // using one after this point gives a NullPointerException.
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
    target.chipGroup = null;

    // Listeners are removed from all ten views, including the two that have no activity field,
    // because each anonymous listener holds the target activity.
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
    viewTextAddTag.setOnClickListener(null);
    viewTextAddTag = null;
  }
}
