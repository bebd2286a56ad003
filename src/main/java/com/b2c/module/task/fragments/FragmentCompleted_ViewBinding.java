/*
 * Finds FragmentCompleted's three views in the inflated layout and stores them in its fields, and
 * nulls those fields again on unbind. ButterKnife's findRequiredViewAsType throws if an id is
 * missing or has the wrong type, naming the field.
 */
package com.b2c.module.task.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class FragmentCompleted_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so a repeated call can be detected.
   */
  private FragmentCompleted target;

  public FragmentCompleted_ViewBinding(FragmentCompleted target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }

  @Override
  public void unbind() {
    FragmentCompleted target = this.target;
    // Unbinding twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.root = null;
    target.group = null;
  }
}
