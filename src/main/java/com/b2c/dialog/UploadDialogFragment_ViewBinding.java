/*
 * Connects the camera and gallery views of an UploadDialogFragment's layout to its onCameraTapped
 * and onGalleryTapped methods through debouncing click listeners. The views are stored so unbind
 * can detach the listeners and drop the references. Calling unbind twice throws
 * IllegalStateException.
 */
package com.b2c.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class UploadDialogFragment_ViewBinding implements Unbinder {
  private UploadDialogFragment target;

  private View cameraView;

  private View galleryView;

  public UploadDialogFragment_ViewBinding(final UploadDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.text_camera, "method 'onCameraTapped'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_gallery, "method 'onGalleryTapped'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryTapped();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
