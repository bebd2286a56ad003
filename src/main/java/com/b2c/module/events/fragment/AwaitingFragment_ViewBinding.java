/*
 * Finds the awaiting RecyclerView in the given root view and stores it in the fragment's field,
 * then clears that field on unbind.
 */
package com.b2c.module.events.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class AwaitingFragment_ViewBinding implements Unbinder {
  private AwaitingFragment target;

  @UiThread
  public AwaitingFragment_ViewBinding(AwaitingFragment target, View source) {
    this.target = target;

    target.recycleAwaiting = Utils.findRequiredViewAsType(source, R.id.recycle_awaiting, "field 'recycleAwaiting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwaitingFragment target = this.target;
    // Clearing target right after this check makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleAwaiting = null;
  }
}
