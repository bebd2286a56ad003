/*
 * Assigns the video_view VideoView inside a VideoPlayDialog pop-up layout to its holder's field,
 * and clears that field on unbind. A second unbind throws because target is nulled on the first.
 */
package com.b2c.dialog;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class VideoPlayDialog$UploadPopUpViewHolder_ViewBinding implements Unbinder {
  private VideoPlayDialog.UploadPopUpViewHolder target;

  public VideoPlayDialog$UploadPopUpViewHolder_ViewBinding(VideoPlayDialog.UploadPopUpViewHolder target,
      View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoPlayDialog.UploadPopUpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
