/*
 * Fills the loading row holder's progress bar from the inflated row, and empties that field again
 * on unbind.
 */
package com.b2c.module.home.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class FeedAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.LoadingViewHolder target;

  public FeedAdapter$LoadingViewHolder_ViewBinding(FeedAdapter.LoadingViewHolder target,
      View source) {
    this.target = target;

    // This throws if the row has no view with this id or if that view is not a ProgressBar. The
    // quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
