/*
 * Wires a MeetInDetailActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields and attaches click and editor-action listeners that forward
 * to the activity's handler methods. Views that carry a listener are also kept in private fields
 * here so that unbind can later detach those listeners. The intended order is to construct once
 * after the content view is set, then call unbind exactly once when the activity is torn down; a
 * second unbind throws. Between those calls the activity can use its bound fields freely.
 */
package com.b2c.module.events.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.borjabravo.readmoretextview.ReadMoreTextView;

public class MeetInDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, which clears it so
   * that unbind can detect a repeated call.
   */
  private MeetInDetailActivity target;

  /**
   * Each of these fields holds a view that received a listener, kept only so unbind can reach it
   * and remove that listener even after the activity's own field has been nulled.
   */
  private View textLocationView;

  private View constraintMoreOptionView;

  private View constraintInterestedView;

  private View contraintGoingView;

  private View textViewAllView;

  private View editNotesView;

  private View textParentLinkView;

  private View textChildLinkView;

  private View textCheckListLabelView;

  private View editCheckListView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view or every required lookup below fails.
   */
  public MeetInDetailActivity_ViewBinding(MeetInDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are done against source, and each Utils lookup throws if the id is absent or the
   * view is of the wrong class, so a layout missing any of these ids fails here rather than later
   * with a null field.
   */
  public MeetInDetailActivity_ViewBinding(final MeetInDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message, naming the field that could not be
    // bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.textEventType = Utils.findRequiredViewAsType(source, R.id.text_event_type, "field 'textEventType'", TextView.class);
    target.textCreatedBy = Utils.findRequiredViewAsType(source, R.id.text_created_by, "field 'textCreatedBy'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textNotifyMe = Utils.findRequiredViewAsType(source, R.id.text_notify_me, "field 'textNotifyMe'", TextView.class);
    target.textEventTitle = Utils.findRequiredViewAsType(source, R.id.text_event_title, "field 'textEventTitle'", TextView.class);
    target.textNoMedia = Utils.findRequiredViewAsType(source, R.id.text_no_media, "field 'textNoMedia'", TextView.class);
    target.recyclerMedia = Utils.findRequiredViewAsType(source, R.id.recycler_media, "field 'recyclerMedia'", RecyclerView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    // For views that also get a handler, the view is found once as a plain View, then cast into
    // the activity field and remembered locally, so the same instance carries both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.text_location, "field 'textLocation' and method 'onLocationTapped'");
    target.textLocation = Utils.castView(view, R.id.text_location, "field 'textLocation'", TextView.class);
    textLocationView = view;
    // The debouncing listener only reaches doClick while the library's shared click gate is open,
    // so a rapid double tap calls the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationTapped();
      }
    });
    target.textDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.text_description_label, "field 'textDescriptionLabel'", TextView.class);
    // Bound as ReadMoreTextView, so the layout element with this id must be that class or a
    // subclass, or the cast check throws.
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", ReadMoreTextView.class);
    target.textGalleryLabel = Utils.findRequiredViewAsType(source, R.id.text_gallery_label, "field 'textGalleryLabel'", TextView.class);
    target.textInviteFreindsLabel = Utils.findRequiredViewAsType(source, R.id.text_invite_freinds_label, "field 'textInviteFreindsLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraint_more_option, "field 'constraintMoreOption' and method 'onMoreTapped'");
    target.constraintMoreOption = Utils.castView(view, R.id.constraint_more_option, "field 'constraintMoreOption'", ConstraintLayout.class);
    constraintMoreOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_interested, "field 'constraintInterested' and method 'onInterestedTapped'");
    target.constraintInterested = Utils.castView(view, R.id.constraint_interested, "field 'constraintInterested'", ConstraintLayout.class);
    constraintInterestedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterestedTapped();
      }
    });
    target.guideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'guideline1'", Guideline.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
    target.textGoingLabel = Utils.findRequiredViewAsType(source, R.id.text_going_label, "field 'textGoingLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contraint_going, "field 'contraintGoing' and method 'onGoingTapped'");
    target.contraintGoing = Utils.castView(view, R.id.contraint_going, "field 'contraintGoing'", ConstraintLayout.class);
    contraintGoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoingTapped();
      }
    });
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.imageMore = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'imageMore'", ImageView.class);
    target.textMoreLabel = Utils.findRequiredViewAsType(source, R.id.text_more_label, "field 'textMoreLabel'", TextView.class);
    target.contraintBottom = Utils.findRequiredViewAsType(source, R.id.contraint_bottom, "field 'contraintBottom'", ConstraintLayout.class);
    target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
    target.textIntersetdLabel = Utils.findRequiredViewAsType(source, R.id.text_intersetd_label, "field 'textIntersetdLabel'", TextView.class);
    target.guidelineTime = Utils.findRequiredViewAsType(source, R.id.guideline_time, "field 'guidelineTime'", Guideline.class);
    target.groupTime = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'groupTime'", Group.class);
    view = Utils.findRequiredView(source, R.id.text_view_all, "field 'textViewAll' and method 'onViewAllTapped'");
    target.textViewAll = Utils.castView(view, R.id.text_view_all, "field 'textViewAll'", TextView.class);
    textViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllTapped();
      }
    });
    target.recyclerPastNotes = Utils.findRequiredViewAsType(source, R.id.recycle_past_notes, "field 'recyclerPastNotes'", RecyclerView.class);
    // A tap on the notes edit field, rather than an IME action, is what triggers onPostTapped.
    view = Utils.findRequiredView(source, R.id.edit_notes, "field 'editNotes' and method 'onPostTapped'");
    target.editNotes = Utils.castView(view, R.id.edit_notes, "field 'editNotes'", EditText.class);
    editNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_parent_link, "field 'textParentLink' and method 'onTitleTapped'");
    target.textParentLink = Utils.castView(view, R.id.text_parent_link, "field 'textParentLink'", TextView.class);
    textParentLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_child_link, "field 'textChildLink' and method 'onChildTapped'");
    target.textChildLink = Utils.castView(view, R.id.text_child_link, "field 'textChildLink'", TextView.class);
    textChildLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildTapped();
      }
    });
    target.groupChecklist = Utils.findRequiredViewAsType(source, R.id.group_checklist, "field 'groupChecklist'", Group.class);
    view = Utils.findRequiredView(source, R.id.text_checklist_label, "field 'textCheckListLabel' and method 'onClickCheckListLabel'");
    target.textCheckListLabel = Utils.castView(view, R.id.text_checklist_label, "field 'textCheckListLabel'", TextView.class);
    textCheckListLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckListLabel();
      }
    });
    target.recycleCheckList = Utils.findRequiredViewAsType(source, R.id.recycle_checklist, "field 'recycleCheckList'", RecyclerView.class);
    // This view gets an editor-action listener instead of a click listener, so pressing the
    // keyboard's action key calls the activity's handler with the same view, action id and key
    // event.
    view = Utils.findRequiredView(source, R.id.edit_checklist, "field 'editCheckList' and method 'onEditorAction'");
    target.editCheckList = Utils.castView(view, R.id.edit_checklist, "field 'editCheckList'", AutoCompleteTextView.class);
    // The cast to TextView is needed because setOnEditorActionListener is declared on TextView,
    // and AutoCompleteTextView inherits it.
    editCheckListView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean is returned unchanged; true tells the framework the action was
        // consumed, false lets default handling run.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // The last binding; no listener is attached, so this view is not tracked for unbind.
    target.textMeetinLink = Utils.findRequiredViewAsType(source, R.id.text_meetin_link, "field 'textMeetinLink'", TextView.class);
  }

  /**
   * Releases references in two phases: first the activity's fields, then the listeners on the
   * views recorded during construction.
   */
  @Override
  public void unbind() {
    MeetInDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that have been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that the guard above trips on any later call.
    this.target = null;

    // Nulling every bound field lets the activity drop its view references; any code that reads
    // these fields after unbind will see null.
    target.toolbar = null;
    target.textToolbarTitle = null;
    target.root = null;
    target.textEventType = null;
    target.textCreatedBy = null;
    target.textDate = null;
    target.textNotifyMe = null;
    target.textEventTitle = null;
    target.textNoMedia = null;
    target.recyclerMedia = null;
    target.view2 = null;
    target.textLocation = null;
    target.textDescriptionLabel = null;
    target.textDescription = null;
    target.textGalleryLabel = null;
    target.textInviteFreindsLabel = null;
    target.constraintMoreOption = null;
    target.constraintInterested = null;
    target.guideline1 = null;
    target.imageCheck = null;
    target.textGoingLabel = null;
    target.contraintGoing = null;
    target.guideline2 = null;
    target.imageMore = null;
    target.textMoreLabel = null;
    target.contraintBottom = null;
    target.imageStar = null;
    target.textIntersetdLabel = null;
    target.guidelineTime = null;
    target.groupTime = null;
    target.textViewAll = null;
    target.recyclerPastNotes = null;
    target.editNotes = null;
    target.textParentLink = null;
    target.textChildLink = null;
    target.groupChecklist = null;
    target.textCheckListLabel = null;
    target.recycleCheckList = null;
    target.editCheckList = null;
    target.textMeetinLink = null;

    // Listeners are removed through the privately kept views because the activity fields were
    // nulled above; each anonymous listener holds the final target, so leaving it attached would
    // keep the activity reachable from the view.
    textLocationView.setOnClickListener(null);
    textLocationView = null;
    constraintMoreOptionView.setOnClickListener(null);
    constraintMoreOptionView = null;
    constraintInterestedView.setOnClickListener(null);
    constraintInterestedView = null;
    contraintGoingView.setOnClickListener(null);
    contraintGoingView = null;
    textViewAllView.setOnClickListener(null);
    textViewAllView = null;
    editNotesView.setOnClickListener(null);
    editNotesView = null;
    textParentLinkView.setOnClickListener(null);
    textParentLinkView = null;
    textChildLinkView.setOnClickListener(null);
    textChildLinkView = null;
    textCheckListLabelView.setOnClickListener(null);
    textCheckListLabelView = null;
    ((TextView) editCheckListView).setOnEditorActionListener(null);
    // Removing the editor-action listener needs the same TextView cast as when it was set, since
    // the private field is typed as View.
    editCheckListView = null;
  }
}
