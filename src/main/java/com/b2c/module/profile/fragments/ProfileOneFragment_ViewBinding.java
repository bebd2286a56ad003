/*
 * Connects ProfileOneFragment's annotated fields and click methods to the views of an inflated
 * layout. The constructor looks up each required view, stores it in the fragment and wires the two
 * clickable ones to onImageTapped and onImagePlayTapped. unbind reverses all of this and may run
 * only once per binding.
 */
package com.b2c.module.profile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class ProfileOneFragment_ViewBinding implements Unbinder {
  private ProfileOneFragment target;

  /**
   * Kept here so unbind can still detach the listener after the fragment's own view fields have
   * been set to null.
   */
  private View imageViewListenerView;

  private View imagePlayListenerView;

  @UiThread
  public ProfileOneFragment_ViewBinding(final ProfileOneFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming this field and method when the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'onImageTapped'");
    target.imageView = Utils.castView(view, R.id.image_view, "field 'imageView'", ImageView.class);
    imageViewListenerView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not open the media twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_play, "field 'imagePlay' and method 'onImagePlayTapped'");
    target.imagePlay = Utils.castView(view, R.id.image_play, "field 'imagePlay'", ImageView.class);
    imagePlayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImagePlayTapped();
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileOneFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imagePlay = null;
    target.videoView = null;
    target.constraintLayout = null;

    imageViewListenerView.setOnClickListener(null);
    imageViewListenerView = null;
    imagePlayListenerView.setOnClickListener(null);
    imagePlayListenerView = null;
  }
}
