/*
 * Binds three views of the FriendRequestFragment layout into the fragment's fields and clears them
 * again.
 */
package com.b2c.module.connects;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class FriendRequestFragment_ViewBinding implements Unbinder {
  private FriendRequestFragment target;

  /**
   * Each lookup throws, naming the field, when the id is missing or has another view type, so the
   * layout must contain all three views.
   */
  public FriendRequestFragment_ViewBinding(FriendRequestFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    target.imagePh = Utils.findRequiredViewAsType(source, R.id.image_ph, "field 'imagePh'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendRequestFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.root = null;
    target.imagePh = null;
  }
}
