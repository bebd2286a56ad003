/*
 * Connects NewHomeActivity's three view fields to views found by id, and clears them again on
 * unbind. Each lookup throws an exception naming the field if the id is missing or the view has
 * another type.
 */
package com.b2c.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NewHomeActivity_ViewBinding implements Unbinder {
  private NewHomeActivity target;

  public NewHomeActivity_ViewBinding(NewHomeActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public NewHomeActivity_ViewBinding(NewHomeActivity target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_naviagation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewHomeActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
  }
}
