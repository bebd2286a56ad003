/*
 * Binds a GlobalSearchAdapter.SearchViewHolder to its row: the image view and three text views
 * become holder fields, and taps on the row's root view call the holder's onItemTapped. The
 * binding keeps the root view so unbind can detach the listener it set before it clears every
 * field. Calling unbind twice throws.
 */
package com.b2c.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class GlobalSearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private GlobalSearchAdapter.SearchViewHolder target;

  private View rootView;

  public GlobalSearchAdapter$SearchViewHolder_ViewBinding(
      final GlobalSearchAdapter.SearchViewHolder target, View source) {
    this.target = target;

    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
    rootView = Utils.findRequiredView(source, R.id.root, "method 'onItemTapped'");
    // The debouncing listener filters out rapid repeat taps, so a fast double tap reaches
    // onItemTapped once rather than twice.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
  }

  @Override
  public void unbind() {
    GlobalSearchAdapter.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textType = null;
    target.textName = null;
    target.textEmail = null;

    // Removing the listener drops its hold on the holder before the view reference is cleared.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
