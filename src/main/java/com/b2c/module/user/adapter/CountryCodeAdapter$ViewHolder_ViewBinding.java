/*
 * Binds a country-code row's views to CountryCodeAdapter.ViewHolder: the constructor fills the
 * holder's text and flag fields from the row view and routes taps on the row root to onRootTapped,
 * and unbind releases all of them. ButterKnife.bind in the holder's constructor creates this
 * binding.
 */
package com.b2c.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class CountryCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.ViewHolder target;

  /**
   * Held in a field only so that unbind can detach the click listener.
   */
  private View viewRoot;

  public CountryCodeAdapter$ViewHolder_ViewBinding(final CountryCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextView.class);
    target.imageFlag = Utils.findRequiredViewAsType(source, R.id.image_flag, "field 'imageFlag'", ImageView.class);
    viewRoot = Utils.findRequiredView(source, R.id.root, "method 'onRootTapped'");
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // debounced.
    viewRoot.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRootTapped();
      }
    });
  }

  @Override
  public void unbind() {
    CountryCodeAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCode = null;
    target.imageFlag = null;

    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
