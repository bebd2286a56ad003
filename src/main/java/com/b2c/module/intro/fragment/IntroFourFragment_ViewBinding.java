/*
 * Finds the required ImageView with id image in the source view and stores it in the fragment's
 * image field, and unbind later clears that field.
 */
package com.b2c.module.intro.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class IntroFourFragment_ViewBinding implements Unbinder {
  private IntroFourFragment target;

  public IntroFourFragment_ViewBinding(IntroFourFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntroFourFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
