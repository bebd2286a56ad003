/*
 * Wires one media row's views into an EventsMediaAdapter.ViewHolder and later undoes that wiring.
 * The constructor looks up four required child views by id, stores them in the holder's fields,
 * and routes taps on the profile image to the holder's onImageTapped. unbind nulls those fields
 * and detaches the listener, so it must follow the constructor and may run only once.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class EventsMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventsMediaAdapter.ViewHolder target;

  /**
   * Kept only so unbind can still reach the profile image to remove its listener after the
   * holder's field is nulled.
   */
  private View imageProfileView;

  public EventsMediaAdapter$ViewHolder_ViewBinding(final EventsMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_profile, "field 'imageProfile' and method 'onImageTapped'");
    target.imageProfile = Utils.castView(view, R.id.image_profile, "field 'imageProfile'", ImageView.class);
    imageProfileView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap opens the media once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageTapped();
      }
    });
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
    target.videoProfile = Utils.findRequiredViewAsType(source, R.id.video_profile, "field 'videoProfile'", VideoView.class);
    target.imageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'imageEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventsMediaAdapter.ViewHolder target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProfile = null;
    target.imagePlay = null;
    target.videoProfile = null;
    target.imageEdit = null;

    imageProfileView.setOnClickListener(null);
    imageProfileView = null;
  }
}
