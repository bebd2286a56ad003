/*
 * Binds a MyCategoryAdapter.ViewHolder's textName to the row's text_name TextView and clears it on
 * unbind. There is no click handling, and a second unbind throws IllegalStateException.
 */
package com.b2c.module.profile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class MyCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCategoryAdapter.ViewHolder target;

  @UiThread
  public MyCategoryAdapter$ViewHolder_ViewBinding(MyCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if text_name is missing or is not a TextView.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
  }
}
