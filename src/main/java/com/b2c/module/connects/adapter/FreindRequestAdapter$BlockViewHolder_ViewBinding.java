/*
 * Connects the views of one blocked-user row to a FreindRequestAdapter.BlockViewHolder and sends
 * three clicks (mutual, unblock text, root) to it. Each view is found by id, checked against the
 * field's type and stored in the holder. The three clickable views are also kept in this object's
 * own fields. unbind clears the holder's fields, then detaches those listeners, and marks the
 * binding as spent.
 */
package com.b2c.module.connects.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FreindRequestAdapter$BlockViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null here means the bindings were already cleared.
   */
  private FreindRequestAdapter.BlockViewHolder target;

  /**
   * These views are held apart from the holder so unbind can still reach them to detach listeners
   * after it nulls the holder's fields.
   */
  private View viewConstarintMutual;

  private View viewTextUnblockUser;

  private View viewRoot;

  public FreindRequestAdapter$BlockViewHolder_ViewBinding(
      final FreindRequestAdapter.BlockViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup raises an error that names the field when the id is missing from the row or the
    // view has the wrong type.
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesignation = Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'textDesignation'", TextView.class);
    target.imageMutual = Utils.findRequiredViewAsType(source, R.id.image_mutual, "field 'imageMutual'", TextView.class);
    target.textMutual = Utils.findRequiredViewAsType(source, R.id.text_mutual, "field 'textMutual'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constarint_mutual, "field 'constarintMutual' and method 'onMutualTapped'");
    target.constarintMutual = Utils.castView(view, R.id.constarint_mutual, "field 'constarintMutual'", ConstraintLayout.class);
    viewConstarintMutual = view;
    // Repeat clicks that arrive while the first is still being handled are dropped by
    // DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMutualTapped();
      }
    });
    // buttonUnblock is bound only as a field and gets no listener. The unblock click goes to
    // text_unblock_user below.
    target.buttonUnblock = Utils.findRequiredViewAsType(source, R.id.button_unblocked, "field 'buttonUnblock'", ConstraintLayout.class);
    // One view instance is fetched, cast into textUnblock and also given the listener that calls
    // onUnblockTapped.
    view = Utils.findRequiredView(source, R.id.text_unblock_user, "field 'textUnblock' and method 'onUnblockTapped'");
    target.textUnblock = Utils.castView(view, R.id.text_unblock_user, "field 'textUnblock'", TextView.class);
    viewTextUnblockUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnblockTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onRootTapped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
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
    FreindRequestAdapter.BlockViewHolder target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textName = null;
    target.textDesignation = null;
    target.imageMutual = null;
    target.textMutual = null;
    target.constarintMutual = null;
    target.buttonUnblock = null;
    target.textUnblock = null;
    target.root = null;

    // Removing each listener drops the reference to the holder that the anonymous listener
    // captured.
    viewConstarintMutual.setOnClickListener(null);
    viewConstarintMutual = null;
    viewTextUnblockUser.setOnClickListener(null);
    viewTextUnblockUser = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
