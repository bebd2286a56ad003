/*
 * Binds the four views of a SelectEventListActivity into its fields and clears them on unbind.
 * There are no click handlers, so the binding keeps nothing besides the target.
 */
package com.b2c.module.task.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class SelectEventListActivity_ViewBinding implements Unbinder {
  private SelectEventListActivity target;

  public SelectEventListActivity_ViewBinding(SelectEventListActivity target) {
    // Looks views up from the decor view, so it works only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectEventListActivity_ViewBinding(SelectEventListActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here with the field named, at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectEventListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.toolbar = null;
    target.textToolbarTitle = null;
    target.recycleView = null;
    target.root = null;
  }
}
