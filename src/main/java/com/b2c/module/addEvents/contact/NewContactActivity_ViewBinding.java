/*
 * Fills NewContactActivity's title text, toolbar, search view, recycler and root layout from the
 * window's decor view or a given source view, and clears them on unbind. Each lookup throws if the
 * id is absent or the view has the wrong type. The fields must be bound before onCreate goes on to
 * set up the toolbar and the search box, which use them.
 */
package com.b2c.module.addEvents.contact;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class NewContactActivity_ViewBinding implements Unbinder {
  private NewContactActivity target;

  public NewContactActivity_ViewBinding(NewContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewContactActivity_ViewBinding(NewContactActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NewContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw "Bindings already cleared." instead of
    // clearing the fields twice.
    this.target = null;

    target.textTitle = null;
    target.toolbar = null;
    target.searchView = null;
    target.recycle = null;
    target.root = null;
  }
}
