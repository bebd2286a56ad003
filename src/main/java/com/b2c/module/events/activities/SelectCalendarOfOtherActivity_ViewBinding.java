/*
 * Connects SelectCalendarOfOtherActivity's annotated fields to views in its layout and later
 * releases them. The constructor finds each view by id under a source view and assigns it to the
 * matching field. A missing view or one of the wrong type fails with a message naming the field.
 * unbind nulls every field and drops the target, so it works only once.
 */
package com.b2c.module.events.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class SelectCalendarOfOtherActivity_ViewBinding implements Unbinder {
  private SelectCalendarOfOtherActivity target;

  /**
   * Searches from the window's decor view, so the activity must already have called
   * setContentView.
   */
  public SelectCalendarOfOtherActivity_ViewBinding(SelectCalendarOfOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCalendarOfOtherActivity_ViewBinding(SelectCalendarOfOtherActivity target,
      View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCalendarOfOtherActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target was cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.root = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
  }
}
