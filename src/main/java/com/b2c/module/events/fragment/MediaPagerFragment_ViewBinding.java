/*
 * Fills MediaPagerFragment's four @BindView fields from a root view by id and type, and nulls them
 * all in unbind so the fragment holds no views afterwards.
 */
package com.b2c.module.events.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class MediaPagerFragment_ViewBinding implements Unbinder {
  private MediaPagerFragment target;

  public MediaPagerFragment_ViewBinding(MediaPagerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class; the quoted string names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MediaPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.imageView = null;
    target.imagePlay = null;
    target.videoView = null;
    target.constraintLayout = null;
  }
}
