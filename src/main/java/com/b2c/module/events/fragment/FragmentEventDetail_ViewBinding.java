/*
 * Connects an event-detail fragment to the views of its inflated layout and later disconnects it.
 * The constructor finds each required view under source by id, checks it against the field's type
 * and stores it on target. Eight of those views also get a click listener that forwards to a
 * handler method on target. The constructor must run before unbind, which clears target's view
 * fields and detaches those eight listeners; a second unbind throws.
 */
package com.b2c.module.events.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.chip.ChipGroup;

/**
 * The binding lives from construction until unbind. The target field doubles as the marker of
 * whether unbind has already run.
 */
public class FragmentEventDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what the check in unbind treats
   * as already cleared.
   */
  private FragmentEventDetail target;

  /**
   * This field and the seven like it each keep one view that received a click listener, so unbind
   * can detach that listener without searching source again.
   */
  private View view7f0a03d1;

  private View view7f0a035a;

  private View view7f0a00dd;

  private View view7f0a00f7;

  private View view7f0a00ed;

  private View view7f0a00db;

  private View view7f0a01c9;

  private View view7f0a01c8;

  /**
   * Every listed id must exist under source with a compatible type, or the lookup fails and
   * binding stops partway. target is final because each anonymous listener captures it.
   */
  public FragmentEventDetail_ViewBinding(final FragmentEventDetail target, View source) {
    this.target = target;

    // Reused for each clickable view: found once untyped, cast for the field, then kept in its own
    // field and given a listener.
    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    target.constraintData = Utils.findRequiredViewAsType(source, R.id.constraint_data, "field 'constraintData'", ConstraintLayout.class);
    target.textEventType = Utils.findRequiredViewAsType(source, R.id.text_event_type, "field 'textEventType'", TextView.class);
    target.textCreatedBy = Utils.findRequiredViewAsType(source, R.id.text_created_by, "field 'textCreatedBy'", TextView.class);
    // The description string names both the field and the handler, so a missing id reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.text_parent_link, "field 'textParentLink' and method 'onTitleTapped'");
    // castView checks the same instance found above, so the field, the kept reference and the
    // listener all point to one view.
    target.textParentLink = Utils.castView(view, R.id.text_parent_link, "field 'textParentLink'", TextView.class);
    view7f0a03d1 = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables, so a quick
    // double tap calls onTitleTapped once; the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_child_link, "field 'textChildLink' and method 'onChildTapped'");
    target.textChildLink = Utils.castView(view, R.id.text_child_link, "field 'textChildLink'", TextView.class);
    view7f0a035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildTapped();
      }
    });
    target.textEventTitle = Utils.findRequiredViewAsType(source, R.id.text_event_title, "field 'textEventTitle'", TextView.class);
    target.textNoMedia = Utils.findRequiredViewAsType(source, R.id.text_no_media, "field 'textNoMedia'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // The view at this id must be a ReadMoreTextView, not a plain TextView, or the typed lookup
    // fails.
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", ReadMoreTextView.class);
    target.textMeetinLink = Utils.findRequiredViewAsType(source, R.id.text_meetin_link, "field 'textMeetinLink'", TextView.class);
    target.textNotifyMe = Utils.findRequiredViewAsType(source, R.id.text_notify_me, "field 'textNotifyMe'", TextView.class);
    target.recyclerMedia = Utils.findRequiredViewAsType(source, R.id.recycler_media, "field 'recyclerMedia'", RecyclerView.class);
    // The field name recyclerConnects and the id recycle_connects differ, so renaming one does not
    // rename the other; both must be changed together.
    target.recyclerConnects = Utils.findRequiredViewAsType(source, R.id.recycle_connects, "field 'recyclerConnects'", RecyclerView.class);
    target.textGoingLabel = Utils.findRequiredViewAsType(source, R.id.text_going_label, "field 'textGoingLabel'", TextView.class);
    target.textNotGoingLabel = Utils.findRequiredViewAsType(source, R.id.text_not_going_label, "field 'textNotGoingLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraint_not_going, "field 'constraintNotGoing' and method 'onNotGoingTapped'");
    // Despite its name, constraintNotGoing must be a LinearLayout in the layout; a
    // ConstraintLayout at this id would fail the cast.
    target.constraintNotGoing = Utils.castView(view, R.id.constraint_not_going, "field 'constraintNotGoing'", LinearLayout.class);
    view7f0a00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotGoingTapped();
      }
    });
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
    target.imageNotGoing = Utils.findRequiredViewAsType(source, R.id.image_not_going, "field 'imageNotGoing'", ImageView.class);
    // The id contraint_going and field contraintGoing are spelled as they stand; the layout id
    // must match exactly.
    view = Utils.findRequiredView(source, R.id.contraint_going, "field 'contraintGoing' and method 'onGoingTapped'");
    target.contraintGoing = Utils.castView(view, R.id.contraint_going, "field 'contraintGoing'", LinearLayout.class);
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoingTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_share, "field 'constraintShare' and method 'onShareTapped'");
    target.constraintShare = Utils.castView(view, R.id.constraint_share, "field 'constraintShare'", LinearLayout.class);
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_more_option, "field 'constraintMoreOption' and method 'onMoreTapped'");
    target.constraintMoreOption = Utils.castView(view, R.id.constraint_more_option, "field 'constraintMoreOption'", LinearLayout.class);
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTapped();
      }
    });
    target.textNoInviteeLabel = Utils.findRequiredViewAsType(source, R.id.text_no_invitee_label, "field 'textNoInviteeLabel'", TextView.class);
    // The id image_copy_meetin_link and the field imageCopyMeetInLink differ in case, so only the
    // id ties this to the layout.
    view = Utils.findRequiredView(source, R.id.image_copy_meetin_link, "field 'imageCopyMeetInLink' and method 'onLinkCopyTapped'");
    target.imageCopyMeetInLink = Utils.castView(view, R.id.image_copy_meetin_link, "field 'imageCopyMeetInLink'", ImageView.class);
    view7f0a01c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkCopyTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_copy_desc, "field 'imageCopyDesc' and method 'onDescCopyTapped'");
    target.imageCopyDesc = Utils.castView(view, R.id.image_copy_desc, "field 'imageCopyDesc'", ImageView.class);
    view7f0a01c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescCopyTapped();
      }
    });
    // The tag views are looked up last and carry no listeners, so unbind only needs to null them.
    target.constraintTags = Utils.findRequiredViewAsType(source, R.id.constraint_tags, "field 'constraintTags'", ConstraintLayout.class);
    target.chipTags = Utils.findRequiredViewAsType(source, R.id.chip_tags, "field 'chipTags'", ChipGroup.class);
    target.textNotSpecifiedTags = Utils.findRequiredViewAsType(source, R.id.text_not_specified_tags, "field 'textNotSpecifiedTags'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is nulled, so the fields below can still be cleared
    // through it.
    FragmentEventDetail target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so even if a later step fails, another unbind call throws
    // rather than running again.
    this.target = null;

    // After this the fragment's view fields are all null, so any fragment code that still uses
    // them needs its own null checks.
    target.root = null;
    target.constraintData = null;
    target.textEventType = null;
    target.textCreatedBy = null;
    target.textParentLink = null;
    target.textChildLink = null;
    target.textEventTitle = null;
    target.textNoMedia = null;
    target.textDate = null;
    target.textLocation = null;
    target.textTime = null;
    target.textDescription = null;
    target.textMeetinLink = null;
    target.textNotifyMe = null;
    target.recyclerMedia = null;
    target.recyclerConnects = null;
    target.textGoingLabel = null;
    target.textNotGoingLabel = null;
    target.constraintNotGoing = null;
    target.imageCheck = null;
    target.imageNotGoing = null;
    target.contraintGoing = null;
    target.constraintShare = null;
    target.constraintMoreOption = null;
    target.textNoInviteeLabel = null;
    target.imageCopyMeetInLink = null;
    target.imageCopyDesc = null;
    target.constraintTags = null;
    target.chipTags = null;
    target.textNotSpecifiedTags = null;

    // Removing the listener drops the anonymous object that captured target, so the view no longer
    // holds the fragment; the field is then nulled so this binding no longer holds the view.
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a035a.setOnClickListener(null);
    view7f0a035a = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a01c9.setOnClickListener(null);
    view7f0a01c9 = null;
    view7f0a01c8.setOnClickListener(null);
    view7f0a01c8 = null;
  }
}
