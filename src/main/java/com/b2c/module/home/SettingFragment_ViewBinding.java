/*
 * Assigns SettingFragment's RecyclerView and CoordinatorLayout fields from a given view by id, and
 * sets them to null on unbind; a missing or mistyped view raises an exception naming the field.
 */
package com.b2c.module.home;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching fields that were
    // already released.
    this.target = null;

    target.recycle = null;
    target.root = null;
  }
}
