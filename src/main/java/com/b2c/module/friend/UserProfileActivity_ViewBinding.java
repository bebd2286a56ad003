/*
 * Connects UserProfileActivity to its layout: each bound field is looked up by id and type in a
 * root view, and seven views get tap listeners that forward to the activity's handler methods. The
 * constructor does all lookups and wiring at once, and unbind reverses them, nulling every field
 * and detaching each listener. The seven View fields exist so unbind can reach the clickable
 * views, including two that have no field on the activity. unbind may run only once per binding.
 */
package com.b2c.module.friend;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  /**
   * Clickable views kept for unbind; each carries a listener that captures the activity, so they
   * must be detached to stop taps reaching it after unbinding.
   */
  private View rejectView;
  private View acceptView;
  private View addConnectView;
  private View profileImageView;
  private View viewScheduleView;
  private View copyUrlView;
  private View addTagView;

  /**
   * Uses the window's decor view as root, so the activity's content must already be set when this
   * runs, or the required lookups throw.
   */
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    // Every findRequired call throws if the id is absent under source or, for typed lookups, the
    // view has the wrong class; the quoted text names the field or method in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imageUserConnects = Utils.findRequiredViewAsType(source, R.id.image_user_connects, "field 'imageUserConnects'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.textDesignation = Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'textDesignation'", TextView.class);
    target.textMobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'textMobile'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
    target.textConnects = Utils.findRequiredViewAsType(source, R.id.text_connects, "field 'textConnects'", TextView.class);
    // A view that is both a field and a click target is found once untyped, then cast for the
    // field, so one object serves both roles.
    View view = Utils.findRequiredView(source, R.id.constraint_reject, "field 'constraintReject' and method 'onRejectTapped'");
    target.constraintReject = Utils.castView(view, R.id.constraint_reject, "field 'constraintReject'", ConstraintLayout.class);
    rejectView = view;
    // The target parameter is final so these anonymous listeners can capture it;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.contsraint_accept, "field 'constraintAccept' and method 'onAcceptTapped'");
    target.constraintAccept = Utils.castView(view, R.id.contsraint_accept, "field 'constraintAccept'", ConstraintLayout.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptTapped();
      }
    });
    // Taps on the add-connect container go to onSentTapped, not to a handler named after the
    // field.
    view = Utils.findRequiredView(source, R.id.constraint_add_connect, "field 'constraintAddConnect' and method 'onSentTapped'");
    target.constraintAddConnect = Utils.castView(view, R.id.constraint_add_connect, "field 'constraintAddConnect'", ConstraintLayout.class);
    addConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSentTapped();
      }
    });
    // textAccept, textReject and textAddConnect are plain labels; only their parent containers
    // receive taps.
    target.textAccept = Utils.findRequiredViewAsType(source, R.id.text_accept, "field 'textAccept'", TextView.class);
    target.textReject = Utils.findRequiredViewAsType(source, R.id.text_reject, "field 'textReject'", TextView.class);
    target.textAddConnect = Utils.findRequiredViewAsType(source, R.id.text_add_connect, "field 'textAddConnect'", TextView.class);
    target.textCompany = Utils.findRequiredViewAsType(source, R.id.text_company, "field 'textCompany'", TextView.class);
    target.constraintSent = Utils.findRequiredViewAsType(source, R.id.constraint_sent, "field 'constraintSent'", ConstraintLayout.class);
    target.textProfileUrl = Utils.findRequiredViewAsType(source, R.id.text_profile_url, "field 'textProfileUrl'", TextView.class);
    target.textAbout = Utils.findRequiredViewAsType(source, R.id.text_about, "field 'textAbout'", TextView.class);
    target.chipGroupForte = Utils.findRequiredViewAsType(source, R.id.chip_group_forte, "field 'chipGroupForte'", ChipGroup.class);
    target.chipGroupObjective = Utils.findRequiredViewAsType(source, R.id.chip_group_objective, "field 'chipGroupObjective'", ChipGroup.class);
    target.constraintChild = Utils.findRequiredViewAsType(source, R.id.constraint_child, "field 'constraintChild'", ConstraintLayout.class);
    // The profile image doubles as a button: it is cast to CircleImageView for the field, and its
    // taps call onProfileImageTapped.
    view = Utils.findRequiredView(source, R.id.image_user, "field 'imageUser' and method 'onProfileImageTapped'");
    target.imageUser = Utils.castView(view, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageTapped();
      }
    });
    target.recyclerViewMedia = Utils.findRequiredViewAsType(source, R.id.recycler_media, "field 'recyclerViewMedia'", RecyclerView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.groupTag = Utils.findRequiredViewAsType(source, R.id.group_tags, "field 'groupTag'", Group.class);
    target.chipTags = Utils.findRequiredViewAsType(source, R.id.chip_tags, "field 'chipTags'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.constraint_view_my_schedule, "field 'constraintViewMySchedule' and method 'onViewMyScheduleTapped'");
    target.constraintViewMySchedule = Utils.castView(view, R.id.constraint_view_my_schedule, "field 'constraintViewMySchedule'", ConstraintLayout.class);
    viewScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMyScheduleTapped();
      }
    });
    // No activity field receives this view; only copyUrlView keeps it, which is why unbind
    // detaches it through that reference.
    view = Utils.findRequiredView(source, R.id.image_copy_url, "method 'onCopyUrlTapped'");
    copyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyUrlTapped();
      }
    });
    // Like the copy-url icon, text_add_tag gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.text_add_tag, "method 'onAddTagTapped'");
    addTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTagTapped();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // Nulling target before clearing makes a second unbind hit this check and throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here match those set in the constructor; any field added there needs a
    // matching null here, or the activity keeps a stale view.
    target.textTitle = null;
    target.imageUserConnects = null;
    target.toolbar = null;
    target.textUserName = null;
    target.textDesignation = null;
    target.textMobile = null;
    target.textEmail = null;
    target.textConnects = null;
    target.constraintReject = null;
    target.constraintAccept = null;
    target.constraintAddConnect = null;
    target.textAccept = null;
    target.textReject = null;
    target.textAddConnect = null;
    target.textCompany = null;
    target.constraintSent = null;
    target.textProfileUrl = null;
    target.textAbout = null;
    target.chipGroupForte = null;
    target.chipGroupObjective = null;
    target.constraintChild = null;
    target.imageUser = null;
    target.recyclerViewMedia = null;
    target.group = null;
    target.root = null;
    target.groupTag = null;
    target.chipTags = null;
    target.constraintViewMySchedule = null;

    // Listeners are removed as well as the references, since each one holds the activity and would
    // otherwise keep calling it on a tap.
    rejectView.setOnClickListener(null);
    rejectView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    addConnectView.setOnClickListener(null);
    addConnectView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    viewScheduleView.setOnClickListener(null);
    viewScheduleView = null;
    copyUrlView.setOnClickListener(null);
    copyUrlView = null;
    addTagView.setOnClickListener(null);
    addTagView = null;
  }
}
