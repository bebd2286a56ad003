/*
 * Finds the option text view in an inflated row and stores it on the row holder. It throws if the
 * view is missing or is not a TextView. unbind clears the stored reference, and calling unbind a
 * second time throws.
 */
package com.b2c.module.premium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class PremiumInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PremiumInfoAdapter.ViewHolder target;

  public PremiumInfoAdapter$ViewHolder_ViewBinding(PremiumInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textOption = Utils.findRequiredViewAsType(source, R.id.text_option, "field 'textOption'", TextView.class);
  }

  @Override
  public void unbind() {
    PremiumInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOption = null;
  }
}
