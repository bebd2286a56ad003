/*
 * Connects FeedActivity's toolbar, title, feed list, swipe layout and root layout fields to views
 * found by id, and clears them on unbind. The single-argument constructor uses the activity
 * window's decor view as the search root. Each lookup fails at once, naming the field, when the id
 * is missing or the view has another type. unbind nulls every field and the target, and throws if
 * it is called a second time.
 */
package com.b2c.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class FeedActivity_ViewBinding implements Unbinder {
  private FeedActivity target;

  public FeedActivity_ViewBinding(FeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedActivity_ViewBinding(FeedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.recycleFeed = Utils.findRequiredViewAsType(source, R.id.recycle_feed, "field 'recycleFeed'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // This root layout is the one FeedActivity hands to ErrorManager when a request fails.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.toolbar = null;
    target.textToolbarTitle = null;
    target.recycleFeed = null;
    target.refreshLayout = null;
    target.root = null;
  }
}
