/*
 * Looks up a required ImageView (image) and TextView (text_message) in the source view and assigns
 * them to the fragment. Unbind releases both references and rejects a repeated call with
 * IllegalStateException.
 */
package com.b2c.module.intro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class IntroThreeFragment_ViewBinding implements Unbinder {
  private IntroThreeFragment target;

  public IntroThreeFragment_ViewBinding(IntroThreeFragment target, View source) {
    this.target = target;

    // Both lookups use the same source view, so the layout must contain both ids.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as spent before the fragment fields are cleared.
    this.target = null;

    target.image = null;
    target.textMessage = null;
  }
}
