/*
 * Binds VideoActivity's playerView field to the ExoPlayer PlayerView with id video_view, and
 * throws if that view is missing or has another type. unbind nulls the field, and a second call
 * throws IllegalStateException.
 */
package com.b2c.module.profile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Passing the decor view searches the whole activity window for video_view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View view) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'playerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
