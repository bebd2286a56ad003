/*
 * Binds one option row of MoreDialogAdapter. The same text_name view is stored as the holder's
 * textName field and given a click listener that calls onTextTapped, so the visible label is also
 * the tap target. unbind() clears the field and removes that listener.
 */
package com.b2c.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class MoreDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreDialogAdapter.ViewHolder target;

  private View viewTextName;

  @UiThread
  public MoreDialogAdapter$ViewHolder_ViewBinding(final MoreDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName' and method 'onTextTapped'");
    // castView checks that the found view is a TextView before the assignment, naming the field in
    // its error.
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    viewTextName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;

    viewTextName.setOnClickListener(null);
    viewTextName = null;
  }
}
