/*
 * Finds the activity's image view by id under a root view and stores it in the activity's field.
 * unbind clears that field once, and a second call throws IllegalStateException.
 */
package com.b2c.module.deeplink;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class DeeplinkActivity_ViewBinding implements Unbinder {
  private DeeplinkActivity target;

  public DeeplinkActivity_ViewBinding(DeeplinkActivity target) {
    // Searches the whole window, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DeeplinkActivity_ViewBinding(DeeplinkActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeeplinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
