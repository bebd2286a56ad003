/*
 * Links ProfessionalInfoActivity's annotated fields to the views in its layout, and routes taps on
 * the add button to onAddTapped. Each field is looked up by id, and the lookup throws if a view is
 * missing or has the wrong type. The click goes through a DebouncingOnClickListener, which filters
 * out rapid repeated taps. unbind nulls the fields, removes that listener and rejects a second
 * call.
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

public class ProfessionalInfoActivity_ViewBinding implements Unbinder {
  private ProfessionalInfoActivity target;

  /**
   * The button view is kept here so that unbind can detach its click listener after the target is
   * gone.
   */
  private View fabAddView;

  public ProfessionalInfoActivity_ViewBinding(ProfessionalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionalInfoActivity_ViewBinding(final ProfessionalInfoActivity target, View view) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(view, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'searchView'", SearchView.class);
    target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    // The add button is looked up as a plain View first, because it serves both the field and the
    // click method. It is then cast to FloatingActionButton for the field.
    view = Utils.findRequiredView(view, R.id.fab_add, "field 'fabAdd' and method 'onAddTapped'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    // The target is captured as a final parameter, so the listener calls the activity passed to
    // this constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTapped(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfessionalInfoActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.searchView = null;
    target.root = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
    target.fabAdd = null;

    // Removing the listener stops later taps from reaching the activity after unbinding.
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
