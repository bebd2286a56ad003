/*
 * Connects the events row holder's nested list field to its view when the holder is built, and
 * empties that field again on unbind. The constructor assigns the field, and unbind clears it.
 */
package com.b2c.module.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class FeedAdapter$EventsViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.EventsViewHolder target;

  public FeedAdapter$EventsViewHolder_ViewBinding(FeedAdapter.EventsViewHolder target,
      View source) {
    this.target = target;

    target.recyclerViewEvents = Utils.findRequiredViewAsType(source, R.id.recycle_events, "field 'recyclerViewEvents'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.EventsViewHolder target = this.target;
    // The target reference is cleared before the field, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEvents = null;
  }
}
