/*
 * Binds and releases the single message text view of a GlobalSearchAdapter.NoDataFoundViewHolder:
 * the holder's constructor triggers the binding, and unbind clears the field and may run only
 * once.
 */
package com.b2c.module.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class GlobalSearchAdapter$NoDataFoundViewHolder_ViewBinding implements Unbinder {
  private GlobalSearchAdapter.NoDataFoundViewHolder target;

  public GlobalSearchAdapter$NoDataFoundViewHolder_ViewBinding(
      GlobalSearchAdapter.NoDataFoundViewHolder target, View source) {
    this.target = target;

    target.textNoDataFound = Utils.findRequiredViewAsType(source, R.id.text_no_data_found, "field 'textNoDataFound'", TextView.class);
  }

  @Override
  public void unbind() {
    GlobalSearchAdapter.NoDataFoundViewHolder target = this.target;
    // Throws if unbind already ran, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNoDataFound = null;
  }
}
