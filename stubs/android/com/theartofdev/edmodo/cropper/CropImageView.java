// Stand-in for android-image-cropper's com.theartofdev.edmodo.cropper.CropImageView (the image
// cropper library is not served here). Only the option type the app passes is kept.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}
