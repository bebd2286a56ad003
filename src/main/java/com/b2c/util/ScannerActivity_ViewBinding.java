/*
 * Wires ScannerActivity's views and its Done button by id. The constructor assigns the three view
 * fields, failing if any id is missing, and keeps the button so unbind can detach its listener.
 * unbind nulls every field and throws if called twice.
 */
package com.b2c.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  private View buttonDoneView;

  public ScannerActivity_ViewBinding(ScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    View view;
    // The button is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onDoneTapped'");
    buttonDoneView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a quick double tap calls onDoneTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneTapped();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textToolbarTitle = null;
    target.editCode = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
