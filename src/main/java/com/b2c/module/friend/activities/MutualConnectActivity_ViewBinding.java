/*
 * Wires MutualConnectActivity's four view fields to views found by id and clears them again on
 * unbind. Each lookup is required and fails if the id is missing or the view has the wrong type.
 * unbind nulls the target before clearing the fields, so a second call throws instead of clearing
 * twice.
 */
package com.b2c.module.friend.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class MutualConnectActivity_ViewBinding implements Unbinder {
  private MutualConnectActivity target;

  public MutualConnectActivity_ViewBinding(MutualConnectActivity target) {
    // Delegates with the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MutualConnectActivity_ViewBinding(MutualConnectActivity target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MutualConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.root = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
  }
}
