/*
 * Connects the user suggestions row holder's nested list field to its view, and empties that field
 * again on unbind.
 */
package com.b2c.module.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class FeedAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.UserViewHolder target;

  public FeedAdapter$UserViewHolder_ViewBinding(FeedAdapter.UserViewHolder target, View source) {
    this.target = target;

    // This throws if the row has no view with this id or that view is not a RecyclerView. The
    // quoted text names the field in the error.
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycle_user, "field 'recyclerViewUser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewUser = null;
  }
}
