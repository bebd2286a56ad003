/*
 * Wires FragmentObjective's search box, list and root layout to views in its inflated layout when
 * ButterKnife.bind(this, view) runs, and nulls them on unbind. A missing id makes the lookup throw
 * with the field named in the message, and unbinding a second time throws as well.
 */
package com.b2c.module.user.fragment;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class FragmentObjective_ViewBinding implements Unbinder {
  private FragmentObjective target;

  public FragmentObjective_ViewBinding(FragmentObjective target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FragmentObjective target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recycle = null;
    target.root = null;
  }
}
