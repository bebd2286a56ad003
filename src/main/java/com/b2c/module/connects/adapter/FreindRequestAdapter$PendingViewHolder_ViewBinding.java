/*
 * Connects the views of one pending-request row to a FreindRequestAdapter.PendingViewHolder and
 * routes four clicks (mutual, accept, reject, root) to its handlers. Each view is found by id,
 * checked against the declared type and written into the holder. The four clickable views are also
 * held here, so unbind can remove their listeners after it clears the holder's fields. A binding
 * can be unbound once; a second call throws.
 */
package com.b2c.module.connects.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FreindRequestAdapter$PendingViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private FreindRequestAdapter.PendingViewHolder target;

  /**
   * Kept apart from the holder so unbind can still reach these views to detach listeners after it
   * has nulled the holder's fields.
   */
  private View viewConstarintMutual;

  private View viewImageAccept;

  private View viewImageReject;

  private View viewRoot;

  public FreindRequestAdapter$PendingViewHolder_ViewBinding(
      final FreindRequestAdapter.PendingViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup fail with an error that names the
    // quoted field.
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesignation = Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'textDesignation'", TextView.class);
    target.imageMutual = Utils.findRequiredViewAsType(source, R.id.image_mutual, "field 'imageMutual'", TextView.class);
    target.textMutual = Utils.findRequiredViewAsType(source, R.id.text_mutual, "field 'textMutual'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
    target.textInviteSent = Utils.findRequiredViewAsType(source, R.id.text_invite_sent, "field 'textInviteSent'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    // The view is found once and then cast, so the field and the listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.constarint_mutual, "field 'constarintMutual' and method 'onMutualTapped'");
    target.constarintMutual = Utils.castView(view, R.id.constarint_mutual, "field 'constarintMutual'", ConstraintLayout.class);
    viewConstarintMutual = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMutualTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_accept, "field 'imageAccept' and method 'onAcceptTapped'");
    target.imageAccept = Utils.castView(view, R.id.image_accept, "field 'imageAccept'", ImageView.class);
    viewImageAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Accept posts the accepted status for this row's user, through the holder.
        target.onAcceptTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_reject, "field 'imageReject' and method 'onRejectTapped'");
    target.imageReject = Utils.castView(view, R.id.image_reject, "field 'imageReject'", ImageView.class);
    viewImageReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectTapped();
      }
    });
    // The root view is looked up only to receive onRootTapped. The holder has no field for it, so
    // unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.root, "method 'onRootTapped'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootTapped();
      }
    });
  }

  @Override
  public void unbind() {
    FreindRequestAdapter.PendingViewHolder target = this.target;
    // A second unbind call fails here instead of dereferencing views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textName = null;
    target.textDesignation = null;
    target.imageMutual = null;
    target.textMutual = null;
    target.imageCheck = null;
    target.textInviteSent = null;
    target.group = null;
    target.constarintMutual = null;
    target.imageAccept = null;
    target.imageReject = null;

    // Listeners are removed after the holder's fields are nulled. This works only because every
    // listener view was set in the constructor, or the constructor failed.
    viewConstarintMutual.setOnClickListener(null);
    viewConstarintMutual = null;
    viewImageAccept.setOnClickListener(null);
    viewImageAccept = null;
    viewImageReject.setOnClickListener(null);
    viewImageReject = null;
    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // holder reachable.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
