/*
 * Attaches an EditProfileAdapter.ViewHolder to a media row. The constructor fills imageProfile,
 * imagePlay and videoProfile, sends debounced taps on image_profile to onProfileImageTapped and
 * taps on image_edit to onEditTapped. unbind nulls the three fields, removes both listeners and
 * throws if called a second time.
 */
package com.b2c.module.profile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class EditProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditProfileAdapter.ViewHolder target;

  private View imageProfileView;

  private View imageEditView;

  @UiThread
  public EditProfileAdapter$ViewHolder_ViewBinding(final EditProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_profile, "field 'imageProfile' and method 'onProfileImageTapped'");
    target.imageProfile = Utils.castView(view, R.id.image_profile, "field 'imageProfile'", ImageView.class);
    imageProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageTapped();
      }
    });
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
    target.videoProfile = Utils.findRequiredViewAsType(source, R.id.video_profile, "field 'videoProfile'", VideoView.class);
    // image_edit is looked up only for its click. The holder has no field for it, so this binding
    // keeps the only reference that unbind needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.image_edit, "method 'onEditTapped'");
    imageEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileAdapter.ViewHolder target = this.target;
    // A cleared target means unbind has already run, and repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProfile = null;
    target.imagePlay = null;
    target.videoProfile = null;

    // Both listeners are removed so the views no longer refer to the holder through the click
    // callbacks.
    imageProfileView.setOnClickListener(null);
    imageProfileView = null;
    imageEditView.setOnClickListener(null);
    imageEditView = null;
  }
}
