/*
 * Lets a user pick a profile photo by camera or gallery, crop it, upload it, and then move on in
 * the sign-up flow. Tapping upload requests storage and camera permissions; only when all are
 * granted does the source dialog appear. onActivityResult sends camera and gallery results to the
 * cropper, and the crop result becomes the selected image. Next uploads the bytes behind the
 * current uri; on success the profile is fetched and saved before navigating, with one progress
 * indicator covering both requests.
 */
package com.b2c.module.user.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.dialog.UploadDialogFragment;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.user.UserData;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.AppPreference;
import com.b2c.util.Camera;
import com.b2c.util.FileUtils;
import com.b2c.util.Gallery;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadProfilePicActivity extends AppCompatActivity {
    /**
     * These request codes tell onActivityResult which launched screen returned. They must stay
     * distinct from each other and from the cropper's request code.
     */
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_GALLERY = 1001;
    /**
     * Null until an image is chosen. Each of the three result branches overwrites it, and Next
     * uploads whatever it holds at that moment.
     */
    private Uri profileImageUri;
    /**
     * Set when the camera is launched; the camera branch reads the photo location from here rather
     * than from the result intent.
     */
    private Uri cameraImageUri;
    private Bitmap mUserBitmap;
    private String imageBase64String;

    @BindView(R.id.image_user)
    ImageView imageUser;

    @BindView(R.id.root)
    ConstraintLayout root;

    private String userImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_profile_pic);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.button_next)
    void onNextTapped() {
        // Without a chosen image, only a message is shown and no request is made.
        if (profileImageUri == null) {
            SnackBarHelper.show(root, "Please upload image");
        } else {
            uploadProfileImage(profileImageUri);
        }
    }

    @OnClick(R.id.text_skip)
    void onSkipTapped() {
        // This screen is not finished, so back from the next screen returns here.
        startActivity(new Intent(this, NewFindMatesActivity.class));
    }

    @OnClick(R.id.button_upload_pic)
    void onUserImageTapped() {
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        // If any permission is denied, nothing happens: no dialog and no message.
                        if (report.areAllPermissionsGranted()) {
                            showDialog();
                        }

                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing a custom
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }

    private void showDialog() {

        UploadDialogFragment uploadDialog = new UploadDialogFragment(choice -> {
            // The choice is matched against the localized camera label; any other value opens the
            // gallery.
            if (choice.equals(getString(R.string.camera))) {
                openCamera();
            } else {
                openGallery();
            }
        });
        uploadDialog.show(getSupportFragmentManager(), uploadDialog.getTag());
    }

    private void openCamera() {
        Camera camera = new Camera(this);
        // The returned uri must be kept, because the camera result branch depends on it.
        cameraImageUri = camera.openCameraIntentForUri(REQUEST_CAMERA);
    }

    private void openGallery() {
        Gallery gallery = new Gallery(this);
        gallery.openPhoto(REQUEST_GALLERY);
    }

    private void setPhoto(String profileImagePath, ImageView imageView) {
        Glide.with(this)
                .load(profileImagePath)
                .into(imageView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and leave profileImageUri unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The uri is set before cropping. If the crop screen is then cancelled, this
                    // uncropped photo stays selected for upload even though imageUser was not
                    // updated.
                    profileImageUri = cameraImageUri;
                    showCroppingImage(profileImageUri);
                    break;

                case REQUEST_GALLERY:
                    // The gallery's pick arrives as the result intent's data uri.
                    profileImageUri = data.getData();
                    showCroppingImage(profileImageUri);
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // Only the crop branch updates imageUser, so the preview always shows a
                    // cropped image.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    profileImageUri = result.getUri();
                    imageUser.setImageURI(profileImageUri);
                    break;
            }
        }
    }

    private void uploadProfileImage(Uri imgPath) {
        //start the progress bar
        ProgressHelper.start(this);

        // The whole image is read into memory and sent as one request body.
        byte[] imageBytes = null;
        try {
            imageBytes = FileUtils.readBytes(this, imgPath);
        } catch (Exception e) {
            e.printStackTrace();
            ProgressHelper.stop();
            SnackBarHelper.show(root, "Unable to read image");
            return;
        }
        // Local time formatted as year, month, day, underscore, then 24-hour hours, minutes and
        // seconds, giving names such as IMG_ followed by that stamp and .jpg. The part is named
        // fileStream and sent as a generic octet-stream whatever the image format.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        MultipartBody.Part body = MultipartBody.Part.createFormData("fileStream",
                "IMG_" + timeStamp + ".jpg", RequestBody.create(MediaType.parse("application/octet-stream"), imageBytes));

        DataManager.getInstance().uploadProfileImage(body, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                // Progress is deliberately left running here; it stays visible through the profile
                // fetch and is stopped in that request's callbacks.
                getUserProfile();

            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(UploadProfilePicActivity.this, root,
                        response).handleErrorResponse();
            }
        });
    }

    private void getUserProfile() {
        DataManager.getInstance().getUserProfile(UserData.class, new DataManager.DataManagerListener<UserData>() {
            @Override
            public void onSuccess(UserData response) {
                ProgressHelper.stop();
                // The fresh profile is stored under pref_user_data before navigating, so it is in
                // place when the next screen starts.
                AppPreference.getAppPreference(UploadProfilePicActivity.this)
                        .putObject("pref_user_data", response);
                navigateToNextScreen();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(UploadProfilePicActivity.this, root,
                        response).handleErrorResponse();
            }
        });
    }

    private void navigateToNextScreen() {
        // When haveForte is true, home starts as the root of a new task and this screen finishes.
        // Otherwise NewFindMatesActivity is pushed on top, and back returns here.
        if (UserManager.getInstance().haveForte()) {
            Intent intent = new Intent(this, NewHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, NewFindMatesActivity.class));
        }
    }

    private void showCroppingImage(Uri uri) {
        // The crop result comes back to onActivityResult under CropImage's own request code.
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }
}
