/*
 * Finds the created-events RecyclerView in the given root view and stores it in the fragment's
 * field, then clears that field on unbind.
 */
package com.b2c.module.events.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class CreateEventFragment_ViewBinding implements Unbinder {
  private CreateEventFragment target;

  @UiThread
  public CreateEventFragment_ViewBinding(CreateEventFragment target, View source) {
    this.target = target;

    target.recycleCreated = Utils.findRequiredViewAsType(source, R.id.recycle_created, "field 'recycleCreated'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEventFragment target = this.target;
    // Clearing target right after this check makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleCreated = null;
  }
}
