/*
 * Connects ObjectiveActivity's list, search view, root, toolbar, title and add-button fields to
 * layout views. Through debounced listeners it routes taps on the add button to onAddTapped,
 * passing the clicked view, and taps on the start button to onLetsStartTapped. unbind nulls the
 * fields and detaches both listeners, and it may run only once.
 */
package com.b2c.module.user.activities;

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

public class ObjectiveActivity_ViewBinding implements Unbinder {
  private ObjectiveActivity target;

  private View view7f0a016d;

  private View view7f0a007b;

  public ObjectiveActivity_ViewBinding(ObjectiveActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  public ObjectiveActivity_ViewBinding(final ObjectiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and castView checks that the view is
    // a FloatingActionButton before it is stored.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onAddTapped'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    view7f0a016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTapped(p0);
      }
    });
    // The start button only gets a listener; its view is kept here solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.button_lets_start, "method 'onLetsStartTapped'");
    view7f0a007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetsStartTapped();
      }
    });
  }

  @Override
  public void unbind() {
    ObjectiveActivity target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.searchView = null;
    target.root = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
    target.fabAdd = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0a016d.setOnClickListener(null);
    view7f0a016d = null;
    view7f0a007b.setOnClickListener(null);
    view7f0a007b = null;
  }
}
