/*
 * Binds UploadProfilePicActivity's image and root fields and wires the next, skip and
 * upload-picture views to their handler methods. Each clicked view is kept so unbind can detach
 * its listener; the button views are looked up but not stored in the activity. Every lookup is
 * required, so a missing id fails at construction with the quoted description. unbind runs once; a
 * second call throws IllegalStateException.
 */
package com.b2c.module.user.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class UploadProfilePicActivity_ViewBinding implements Unbinder {
  private UploadProfilePicActivity target;

  private View viewButtonNext;

  private View viewTextSkip;

  private View viewButtonUploadPic;

  public UploadProfilePicActivity_ViewBinding(UploadProfilePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadProfilePicActivity_ViewBinding(final UploadProfilePicActivity target, View source) {
    this.target = target;

    View view;
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // The local view variable is reused for all three buttons, so each one is saved to its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextTapped'");
    viewButtonNext = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap on Next does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_skip, "method 'onSkipTapped'");
    viewTextSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_upload_pic, "method 'onUserImageTapped'");
    viewButtonUploadPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserImageTapped();
      }
    });
  }

  @Override
  public void unbind() {
    UploadProfilePicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, before any fields are cleared.
    this.target = null;

    target.imageUser = null;
    target.root = null;

    // Removing each listener drops the anonymous class's reference to the activity from views that
    // may outlive it.
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewTextSkip.setOnClickListener(null);
    viewTextSkip = null;
    viewButtonUploadPic.setOnClickListener(null);
    viewButtonUploadPic = null;
  }
}
