/*
 * Wires the text_change and text_remove views of the dialog's layout to the target's
 * onChangeTapped and onRemoveTapped handlers. It keeps both views so that unbind can remove their
 * listeners and drop the target. Both views are required, and a missing id makes findRequiredView
 * throw.
 */
package com.b2c.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class ChangeDialogFragment_ViewBinding implements Unbinder {
  private ChangeDialogFragment target;

  private View textChangeView;

  private View textRemoveView;

  public ChangeDialogFragment_ViewBinding(final ChangeDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_change, "method 'onChangeTapped'");
    textChangeView = view;
    // The debouncing listener drops a repeat tap that arrives while an earlier one is still being
    // handled, so a quick double tap reports the option once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_remove, "method 'onRemoveTapped'");
    textRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveTapped();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textChangeView.setOnClickListener(null);
    textChangeView = null;
    textRemoveView.setOnClickListener(null);
    textRemoveView = null;
  }
}
