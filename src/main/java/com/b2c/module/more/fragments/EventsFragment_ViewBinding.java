/*
 * Looks up the list, the root layout and the placeholder image by id in the events fragment's
 * inflated layout and assigns them to its fields, failing if any view is missing or of the wrong
 * type. unbind clears those fields and throws on a second call, because it nulls its own target
 * reference first.
 */
package com.b2c.module.more.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  @UiThread
  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a failure message says which field could not be
    // bound.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.imagePlaceholder = Utils.findRequiredViewAsType(source, R.id.image_placeholder, "field 'imagePlaceholder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.root = null;
    target.imagePlaceholder = null;
  }
}
