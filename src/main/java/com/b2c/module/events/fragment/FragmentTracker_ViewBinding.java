/*
 * Assigns FragmentTracker's recycleTraker and root from the inflated view, failing with the field
 * name if an id is missing or the view has the wrong type. unbind clears both fields and throws if
 * called a second time.
 */
package com.b2c.module.events.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class FragmentTracker_ViewBinding implements Unbinder {
  private FragmentTracker target;

  public FragmentTracker_ViewBinding(FragmentTracker target, View source) {
    this.target = target;

    target.recycleTraker = Utils.findRequiredViewAsType(source, R.id.recycle_traker, "field 'recycleTraker'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentTracker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleTraker = null;
    target.root = null;
  }
}
