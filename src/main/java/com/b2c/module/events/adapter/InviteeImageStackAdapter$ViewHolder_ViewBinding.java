/*
 * Attaches a stacked-avatar row's circular image and caption to an
 * InviteeImageStackAdapter.ViewHolder and forwards debounced taps on the image to onImageTaped.
 * The image view is held twice, once as the holder's field and once as this binder's own
 * reference. unbind nulls the field first and still needs the view afterwards to remove its
 * listener. unbind runs once; a second call throws IllegalStateException.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteeImageStackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteeImageStackAdapter.ViewHolder target;

  private View imageClickView;

  public InviteeImageStackAdapter$ViewHolder_ViewBinding(
      final InviteeImageStackAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'onImageTaped'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", CircleImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageTaped();
      }
    });
    // The caption gets no listener, so only the image reports taps.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteeImageStackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
