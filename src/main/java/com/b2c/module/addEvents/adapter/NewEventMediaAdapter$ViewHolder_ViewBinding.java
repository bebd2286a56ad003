/*
 * Wires the media row of NewEventMediaAdapter to its row view. The constructor looks up
 * image_profile, image_play, video_profile and image_edit, fills the holder's three view fields,
 * and sends clicks on image_profile to onProfileImageTapped and on image_edit to onEditTapped.
 * unbind clears the fields, removes both listeners and drops the target, so each binding can be
 * unbound only once.
 */
package com.b2c.module.addEvents.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class NewEventMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewEventMediaAdapter.ViewHolder target;

  private View view7f0a01f1;

  private View view7f0a01ce;

  public NewEventMediaAdapter$ViewHolder_ViewBinding(final NewEventMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_profile, "field 'imageProfile' and method 'onProfileImageTapped'");
    target.imageProfile = Utils.castView(view, R.id.image_profile, "field 'imageProfile'", ImageView.class);
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageTapped();
      }
    });
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
    target.videoProfile = Utils.findRequiredViewAsType(source, R.id.video_profile, "field 'videoProfile'", VideoView.class);
    // image_edit is looked up only to attach the click listener and has no holder field, but a row
    // layout without it still fails here.
    view = Utils.findRequiredView(source, R.id.image_edit, "method 'onEditTapped'");
    view7f0a01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTapped();
      }
    });
  }

  @Override
  public void unbind() {
    NewEventMediaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProfile = null;
    target.imagePlay = null;
    target.videoProfile = null;

    // The listeners are removed through the saved views because the holder's imageProfile field
    // was already nulled above.
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a01ce.setOnClickListener(null);
    view7f0a01ce = null;
  }
}
