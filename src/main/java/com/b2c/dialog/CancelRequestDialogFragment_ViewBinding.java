/*
 * Connects the dialog's text_cancel view to the target's onChangeTapped method through a
 * ButterKnife Unbinder. The constructor finds the view and attaches a click listener, and unbind
 * detaches it again. The view must exist in source, or findRequiredView throws.
 */
package com.b2c.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class CancelRequestDialogFragment_ViewBinding implements Unbinder {
  private CancelRequestDialogFragment target;

  private View textCancelView;

  public CancelRequestDialogFragment_ViewBinding(final CancelRequestDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onChangeTapped'");
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textCancelView.setOnClickListener(null);
    textCancelView = null;
  }
}
