/*
 * Wires the add tile of NewEventMediaAdapter to its row view. The constructor looks up root_add,
 * stores it in the holder's rootAdd field and sends its clicks to onAddTapped. unbind reverses
 * this. The view is also kept in its own field so its listener can be removed after rootAdd is
 * nulled.
 */
package com.b2c.module.addEvents.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class NewEventMediaAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private NewEventMediaAdapter.AddViewHolder target;

  private View view7f0a02d2;

  public NewEventMediaAdapter$AddViewHolder_ViewBinding(final NewEventMediaAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root_add, "field 'rootAdd' and method 'onAddTapped'");
    target.rootAdd = Utils.castView(view, R.id.root_add, "field 'rootAdd'", ConstraintLayout.class);
    view7f0a02d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTapped();
      }
    });
  }

  @Override
  public void unbind() {
    NewEventMediaAdapter.AddViewHolder target = this.target;
    // target is nulled on the first unbind, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootAdd = null;

    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
  }
}
