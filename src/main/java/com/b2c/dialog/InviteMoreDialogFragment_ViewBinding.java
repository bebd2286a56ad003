/*
 * Connects InviteMoreDialogFragment's Yes and No views to its onYesTapped and onNoTapped handlers.
 * The constructor finds each required view by id and sets a click listener that calls the matching
 * handler. It keeps the views so that unbind() can remove those listeners later.
 */
package com.b2c.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class InviteMoreDialogFragment_ViewBinding implements Unbinder {
  private InviteMoreDialogFragment target;

  private View viewTextYes;

  private View viewTextNo;

  @UiThread
  public InviteMoreDialogFragment_ViewBinding(final InviteMoreDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_yes, "method 'onYesTapped'");
    viewTextYes = view;
    // DebouncingOnClickListener suppresses further clicks until the main thread runs its next
    // posted task, so a fast double tap reports one choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_no, "method 'onNoTapped'");
    viewTextNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind() twice throws; the first call nulls target and detaches both click
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTextYes.setOnClickListener(null);
    viewTextYes = null;
    viewTextNo.setOnClickListener(null);
    viewTextNo = null;
  }
}
