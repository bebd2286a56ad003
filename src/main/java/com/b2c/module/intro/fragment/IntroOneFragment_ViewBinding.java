/*
 * Fills a fragment's image and textMessage fields with required views found by id in the source
 * view. Unbind sets both fields back to null, so the fragment stops holding those views, and it
 * can run only once.
 */
package com.b2c.module.intro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class IntroOneFragment_ViewBinding implements Unbinder {
  private IntroOneFragment target;

  public IntroOneFragment_ViewBinding(IntroOneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the source or the view is not of the
    // given class.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.image = null;
    target.textMessage = null;
  }
}
