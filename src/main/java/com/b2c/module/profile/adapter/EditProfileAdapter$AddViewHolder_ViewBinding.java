/*
 * Connects an EditProfileAdapter.AddViewHolder to its tile. The constructor finds the root_add
 * ConstraintLayout, assigns it to the holder and sends debounced clicks to onAddTapped. unbind
 * removes the listener and nulls both references, and it must run after construction and only
 * once.
 */
package com.b2c.module.profile.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class EditProfileAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private EditProfileAdapter.AddViewHolder target;

  private View rootAddView;

  @UiThread
  public EditProfileAdapter$AddViewHolder_ViewBinding(
      final EditProfileAdapter.AddViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup both fills rootAdd and gives the view that gets the click listener. If the layout
    // has no root_add, binding fails right away.
    view = Utils.findRequiredView(source, R.id.root_add, "field 'rootAdd' and method 'onAddTapped'");
    target.rootAdd = Utils.castView(view, R.id.root_add, "field 'rootAdd'", ConstraintLayout.class);
    rootAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileAdapter.AddViewHolder target = this.target;
    // target is null only after an earlier unbind, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootAdd = null;

    rootAddView.setOnClickListener(null);
    rootAddView = null;
  }
}
