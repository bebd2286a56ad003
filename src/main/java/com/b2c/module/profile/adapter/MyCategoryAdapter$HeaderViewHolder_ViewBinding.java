/*
 * Binds a MyCategoryAdapter.HeaderViewHolder. The constructor fills textName and imageEdit from
 * the header view and sends debounced clicks on image_edit to onEditTapped. unbind nulls both
 * fields, removes the listener and refuses a second call. Only image_edit gets a listener, so taps
 * on the name text do nothing.
 */
package com.b2c.module.profile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class MyCategoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MyCategoryAdapter.HeaderViewHolder target;

  private View imageEditView;

  @UiThread
  public MyCategoryAdapter$HeaderViewHolder_ViewBinding(
      final MyCategoryAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    // One lookup gives both the imageEdit field and the view kept here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.image_edit, "field 'imageEdit' and method 'onEditTapped'");
    target.imageEdit = Utils.castView(view, R.id.image_edit, "field 'imageEdit'", ImageView.class);
    imageEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCategoryAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageEdit = null;

    // Removing the listener ends the callback's reference to the holder.
    imageEditView.setOnClickListener(null);
    imageEditView = null;
  }
}
