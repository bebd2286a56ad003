// Stand-in for android-image-cropper's com.theartofdev.edmodo.cropper.CropImageActivity (the
// image cropper library is not served here). It shows nothing and at once returns RESULT_OK with
// the source image's Uri as the cropped image.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, source);
        setResult(RESULT_OK, result);
        finish();
    }
}
