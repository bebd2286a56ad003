/*
 * Binds the fragment's image and textMessage fields to required views found by id in the source
 * view. Unbind clears both fields, and only the first unbind call succeeds.
 */
package com.b2c.module.intro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class IntroTwoFragment_ViewBinding implements Unbinder {
  private IntroTwoFragment target;

  public IntroTwoFragment_ViewBinding(IntroTwoFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes construction fail here.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeat unbind throws instead of silently doing nothing.
    this.target = null;

    target.image = null;
    target.textMessage = null;
  }
}
