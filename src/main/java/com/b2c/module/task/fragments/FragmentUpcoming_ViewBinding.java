/*
 * Connects FragmentUpcoming's three view fields to the views with matching ids inside the inflated
 * layout, and clears them again in unbind. The lookups fail at once if an id is missing or has the
 * wrong type, rather than leaving a null field.
 */
package com.b2c.module.task.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class FragmentUpcoming_ViewBinding implements Unbinder {
  private FragmentUpcoming target;

  /**
   * Unlike the activity bindings, only the view-based constructor exists, because a fragment
   * passes its own inflated view.
   */
  public FragmentUpcoming_ViewBinding(FragmentUpcoming target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }

  @Override
  public void unbind() {
    FragmentUpcoming target = this.target;
    // A second unbind call throws rather than silently passing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.root = null;
    target.group = null;
  }
}
