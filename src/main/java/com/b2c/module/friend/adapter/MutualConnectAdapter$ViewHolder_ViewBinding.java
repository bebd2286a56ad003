/*
 * Binds the seven view fields of a MutualConnectAdapter row holder to views inside its item view
 * and attaches the row's tap handler. The view with id constarint_mutual is stored in
 * constraintMutual and gets a debouncing click listener that calls the holder's onMutualTapped,
 * which filters out rapid repeated taps. The same view is also kept in viewConstraintMutual, so
 * unbind can detach the listener after the holder's fields have been nulled. A second unbind
 * throws.
 */
package com.b2c.module.friend.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MutualConnectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MutualConnectAdapter.ViewHolder target;

  private View viewConstraintMutual;

  public MutualConnectAdapter$ViewHolder_ViewBinding(final MutualConnectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesignation = Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'textDesignation'", TextView.class);
    // imageMutual is looked up as a TextView, which matches the holder's declared field type.
    target.imageMutual = Utils.findRequiredViewAsType(source, R.id.image_mutual, "field 'imageMutual'", TextView.class);
    target.textMutual = Utils.findRequiredViewAsType(source, R.id.text_mutual, "field 'textMutual'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    // This uses an untyped lookup followed by castView, not a single typed lookup, because the
    // plain View is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.constarint_mutual, "field 'constraintMutual' and method 'onMutualTapped'");
    target.constraintMutual = Utils.castView(view, R.id.constarint_mutual, "field 'constraintMutual'", ConstraintLayout.class);
    viewConstraintMutual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMutualTapped();
      }
    });
  }

  @Override
  public void unbind() {
    MutualConnectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textName = null;
    target.textDesignation = null;
    target.imageMutual = null;
    target.textMutual = null;
    target.group = null;
    target.constraintMutual = null;

    viewConstraintMutual.setOnClickListener(null);
    viewConstraintMutual = null;
  }
}
