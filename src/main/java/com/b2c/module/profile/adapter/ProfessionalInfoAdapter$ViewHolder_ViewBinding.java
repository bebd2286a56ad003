/*
 * Hooks a ProfessionalInfoAdapter.ViewHolder to its row. text_option is found, assigned to the
 * holder's CheckedTextView field and given a debounced click listener that calls onItemTaped.
 * unbind clears the field and the listener, and it throws if called twice.
 */
package com.b2c.module.profile.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class ProfessionalInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfessionalInfoAdapter.ViewHolder target;

  private View textOptionView;

  @UiThread
  public ProfessionalInfoAdapter$ViewHolder_ViewBinding(final ProfessionalInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing text_option id fails here, when the holder is created, not on the first tap.
    view = Utils.findRequiredView(source, R.id.text_option, "field 'textOption' and method 'onItemTaped'");
    target.textOption = Utils.castView(view, R.id.text_option, "field 'textOption'", CheckedTextView.class);
    textOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTaped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOption = null;

    // Clearing the listener ends the callback's link back to the holder.
    textOptionView.setOnClickListener(null);
    textOptionView = null;
  }
}
