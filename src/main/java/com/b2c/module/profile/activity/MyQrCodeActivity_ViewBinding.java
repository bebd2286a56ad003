/*
 * Links MyQrCodeActivity's annotated view fields to the views in its layout, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id, and findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind can run successfully only once, because it nulls target and then rejects a
 * second call.
 */
package com.b2c.module.profile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and nulled by unbind, which uses the null to detect a repeated
   * unbind.
   */
  private MyQrCodeActivity target;

  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    // Passing the decor view lets the lookups reach every view in the activity window, toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View view) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(view, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(view, R.id.text_name, "field 'textName'", TextView.class);
    target.imageQrCode = Utils.findRequiredViewAsType(view, R.id.image_qr_code, "field 'imageQrCode'", ImageView.class);
    target.imageProfile = Utils.findRequiredViewAsType(view, R.id.image_profile, "field 'imageProfile'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textToolbarTitle = null;
    target.textName = null;
    target.imageQrCode = null;
    target.imageProfile = null;
  }
}
