/*
 * Connects UserProfileTrackerFragment's list, root and floating-button fields to views in the
 * inflated layout, routes button clicks to addTapped, and releases all of these on unbind. Each
 * lookup requires the id to exist and the view to have the expected type. unbind nulls the fields,
 * detaches the listener and throws if called a second time.
 */
package com.b2c.module.connects.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class UserProfileTrackerFragment_ViewBinding implements Unbinder {
  private UserProfileTrackerFragment target;

  private View view7f0a016d;

  public UserProfileTrackerFragment_ViewBinding(final UserProfileTrackerFragment target,
      View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // The floating button backs both a field and a click method, so it is looked up once and then
    // type-checked with castView.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'addTapped'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    view7f0a016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTapped();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileTrackerFragment target = this.target;
    // A null target means the bindings are already cleared, so a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.root = null;
    target.fabAdd = null;

    // Removing the listener stops the button from holding the fragment through the anonymous click
    // handler.
    view7f0a016d.setOnClickListener(null);
    view7f0a016d = null;
  }
}
