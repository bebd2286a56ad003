/*
 * Connects CategoryActivity's fields to views found under a root view, and sends add-button clicks
 * to onAddTapped. The one-argument constructor uses the window's decor view as the root. Each
 * lookup throws if its id is missing or the view has the wrong type. unbind sets the fields to
 * null, removes the click listener, and throws if it is called again.
 */
package com.b2c.module.profile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's fabAdd
   * field has been set to null.
   */
  private View fabAddView;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    // The description names both the field and the click method, so an error message for a missing
    // view points to both.
    View view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onAddTapped'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // runs onAddTapped only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTapped(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // this.target is set to null right below, which is what makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.searchView = null;
    target.root = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
    target.fabAdd = null;

    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
