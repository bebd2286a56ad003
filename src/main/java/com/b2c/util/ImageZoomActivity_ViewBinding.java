/*
 * Binds the activity's image view by id on construction, failing if it is missing, and clears it
 * in unbind. unbind may run once; a second call throws because target is already null.
 */
package com.b2c.util;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class ImageZoomActivity_ViewBinding implements Unbinder {
  private ImageZoomActivity target;

  public ImageZoomActivity_ViewBinding(ImageZoomActivity target) {
    // This form looks the view up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImageZoomActivity_ViewBinding(ImageZoomActivity target, View source) {
    this.target = target;

    target.imageZoom = Utils.findRequiredViewAsType(source, R.id.image_zoom, "field 'imageZoom'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageZoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageZoom = null;
  }
}
