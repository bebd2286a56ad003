/*
 * Wires a MoMActivity to its layout. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the activity. For eight of those views it also installs a
 * click listener that forwards the tap to an activity method. The same View objects are kept in
 * private fields so that unbind can later detach those listeners. Construction must happen after
 * the activity's content view is set, and unbind may run only once; after it, every bound field on
 * the activity is null.
 */
package com.b2c.module.mom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoMActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MoMActivity target;

  /**
   * Views that carry a click listener are also held here, apart from the activity fields, so
   * unbind can still clear their listeners after the activity fields are nulled.
   */
  private View editEventLocationView;

  private View imageAddView;

  private View textNotifyMeView;

  private View textStartDateView;

  private View textEndDateView;

  private View textStartTimeView;

  private View textEndTimeView;

  private View editNotesView;

  /**
   * Uses the window's decor view as the search root, so every id below must resolve somewhere in
   * the activity's current view hierarchy.
   */
  public MoMActivity_ViewBinding(MoMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoMActivity_ViewBinding(final MoMActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.editEventTitle = Utils.findRequiredViewAsType(source, R.id.edit_event_title, "field 'editEventTitle'", EditText.class);
    // Looked up once and reused as both the field value and the click target, so the field and the
    // listener always refer to the same view.
    View view = Utils.findRequiredView(source, R.id.edit_event_location, "field 'editEventLocation' and method 'locationTapped'");
    target.editEventLocation = Utils.castView(view, R.id.edit_event_location, "field 'editEventLocation'", EditText.class);
    editEventLocationView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls locationTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationTapped();
      }
    });
    // Only the id is looked up in the layout, so it must match the layout exactly even where it
    // differs from the field name.
    target.constraintRepeat = Utils.findRequiredViewAsType(source, R.id.contraint_repeat, "field 'constraintRepeat'", ConstraintLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.imageFirst = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'imageFirst'", CircleImageView.class);
    target.imageSecond = Utils.findRequiredViewAsType(source, R.id.image_second, "field 'imageSecond'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'addPersona'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", CircleImageView.class);
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPersona();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_notify_me, "field 'textNotifyMe' and method 'onNotifyMeTapped'");
    target.textNotifyMe = Utils.castView(view, R.id.text_notify_me, "field 'textNotifyMe'", TextView.class);
    textNotifyMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotifyMeTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_start_date, "field 'textStartDate' and method 'onStartDateTapped'");
    target.textStartDate = Utils.castView(view, R.id.text_start_date, "field 'textStartDate'", TextView.class);
    textStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_end_date, "field 'textEndDate' and method 'onEndDateTapped'");
    target.textEndDate = Utils.castView(view, R.id.text_end_date, "field 'textEndDate'", TextView.class);
    textEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_start_time, "field 'textStartTime' and method 'onStartTimeTapped'");
    target.textStartTime = Utils.castView(view, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    textStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_end_time, "field 'textEndTime' and method 'onEndTimeTapped'");
    target.textEndTime = Utils.castView(view, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    textEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeTapped();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.textCreatedBy = Utils.findRequiredViewAsType(source, R.id.text_persona, "field 'textCreatedBy'", TextView.class);
    target.editEventDesc = Utils.findRequiredViewAsType(source, R.id.edit_event_desc, "field 'editEventDesc'", EditText.class);
    target.recyclerPastNotes = Utils.findRequiredViewAsType(source, R.id.recycle_past_notes, "field 'recyclerPastNotes'", RecyclerView.class);
    // A tap on the notes box calls onPostTapped as well as the usual EditText handling.
    view = Utils.findRequiredView(source, R.id.edit_notes, "field 'editNotes' and method 'onPostTapped'");
    target.editNotes = Utils.castView(view, R.id.edit_notes, "field 'editNotes'", EditText.class);
    editNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostTapped();
      }
    });
    target.editMeetInLink = Utils.findRequiredViewAsType(source, R.id.edit_meetin_link, "field 'editMeetInLink'", EditText.class);
    target.imagePHComments = Utils.findRequiredViewAsType(source, R.id.image_ph_commnts, "field 'imagePHComments'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first; a second call then finds null and
    // throws.
    MoMActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // From here on these fields read as null on the activity, so code that runs after unbinding
    // must not assume bound views.
    target.editEventTitle = null;
    target.editEventLocation = null;
    target.constraintRepeat = null;
    target.root = null;
    target.imageFirst = null;
    target.imageSecond = null;
    target.imageAdd = null;
    target.recyclerView = null;
    target.textNotifyMe = null;
    target.textStartDate = null;
    target.textEndDate = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
    target.textCreatedBy = null;
    target.editEventDesc = null;
    target.recyclerPastNotes = null;
    target.editNotes = null;
    target.editMeetInLink = null;
    target.imagePHComments = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the target captured in the constructor.
    editEventLocationView.setOnClickListener(null);
    editEventLocationView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
    textNotifyMeView.setOnClickListener(null);
    textNotifyMeView = null;
    textStartDateView.setOnClickListener(null);
    textStartDateView = null;
    textEndDateView.setOnClickListener(null);
    textEndDateView = null;
    textStartTimeView.setOnClickListener(null);
    textStartTimeView = null;
    textEndTimeView.setOnClickListener(null);
    textEndTimeView = null;
    editNotesView.setOnClickListener(null);
    editNotesView = null;
  }
}
