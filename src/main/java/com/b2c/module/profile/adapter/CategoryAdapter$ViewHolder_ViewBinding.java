/*
 * Wires a CategoryAdapter.ViewHolder to its row view. The constructor finds the text_option view,
 * stores it as the holder's CheckedTextView and sends debounced clicks to onItemTaped. unbind
 * clears the field and the listener, and it works only once per binding.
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

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  private View textOptionView;

  @UiThread
  public CategoryAdapter$ViewHolder_ViewBinding(
      final CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout has no text_option, so a wrong layout shows up
    // when the holder is created, not on the first tap.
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
    CategoryAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOption = null;

    textOptionView.setOnClickListener(null);
    textOptionView = null;
  }
}
