/*
 * Checks the profile photo flow. The upload screen opens a sheet, taken as its first
 * DialogFragment, and the chosen source is launched. The source's result is handed back with
 * receiveResult, the image passes through CropImageActivity, and Next saves the photo and moves
 * on. Where the user goes after Next depends on the stored fortes: without any the find-mates
 * screen opens, and with one saved beforehand home opens. Storage and camera permissions are
 * granted before each test so no permission prompt interrupts.
 */
package com.b2c.module.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.b2c.R;
import com.b2c.http.DataManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.forteAndObjective.CategoryRequest;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.model.user.UserData;
import com.b2c.module.common.CategoryEnum;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.user.activities.NewFindMatesActivity;
import com.b2c.module.user.activities.UploadProfilePicActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProfilePhotoTest extends AccountTestCase {

    @Before
    public void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void galleryPhotoIsCroppedAndUploadedThenFortesAndObjectivesAreAsked() throws Exception {
        UserData user = signIn("Eva Moss");
        UploadProfilePicActivity upload = start(UploadProfilePicActivity.class, new Intent());
        pickFromGalleryAndCrop(upload);

        click(upload.findViewById(R.id.button_next));
        next(upload, NewFindMatesActivity.class);
        // The photo is fetched back from the server at a path built from the profile URL path in
        // the signed-in UserData, and must equal the picked image byte for byte.
        String photoUrl = "http://" + api.host() + "/B2CApiProd/api/UserProfile/Photo/" + user.getProfileData().getProfileUrlPath();
        try (InputStream in = new URL(photoUrl).openStream()) {
            assertArrayEquals(upload.getResources().openRawResource(R.drawable.ic_logo).readAllBytes(), in.readAllBytes());
        }
    }

    @Test
    public void userWhoHasFortesGoesStraightHomeAfterThePhoto() {
        signIn("Lena Vogt");
        ForteAndObejectiveData design = new ForteAndObejectiveData();
        design.setName("Design");
        CategoryRequest request = new CategoryRequest();
        request.setDatas(new ArrayList<>(List.of(design)));
        AtomicBoolean saved = new AtomicBoolean();
        // A forte is saved through DataManager before the upload screen opens, so the account
        // already has one when Next is pressed.
        DataManager.getInstance().postCategory(CategoryEnum.FORTE.getUrl(), request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                saved.set(true);
            }

            @Override
            public void onError(Object response) {
                throw new AssertionError(response);
            }
        });
        // The test holds here until the save reports success.
        waitFor(saved::get);

        UploadProfilePicActivity upload = start(UploadProfilePicActivity.class, new Intent());
        pickFromGalleryAndCrop(upload);
        click(upload.findViewById(R.id.button_next));
        next(upload, NewHomeActivity.class);
    }

    @Test
    public void cameraPhotoIsCroppedFromTheFileTheCameraWrote() {
        signIn("Omar Haddad");
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // A camera activity registered for ACTION_IMAGE_CAPTURE lets that Intent resolve in
        // Robolectric's package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        UploadProfilePicActivity upload = start(UploadProfilePicActivity.class, new Intent());

        click(upload.findViewById(R.id.button_upload_pic));
        click(sheet(upload).requireView().findViewById(R.id.text_camera));
        Intent toCamera = nextStarted(upload);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());
        // The file uri the camera is told to write is kept to compare with what reaches the
        // cropper.
        Uri written = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(upload).receiveResult(toCamera, Activity.RESULT_OK, null);

        // the camera answers no data: the cropper is handed the file it was told to write
        Bundle toCrop = next(upload, CropImageActivity.class).getExtras();
        // The check passes if any extra of the crop Intent equals the written uri; which key holds
        // it is not pinned down.
        assertTrue(toCrop.keySet().stream().anyMatch(key -> written.equals(toCrop.get(key))));
    }

    /** Picks a picture in the gallery and takes the cropper's result, as the user would. */
    private static void pickFromGalleryAndCrop(UploadProfilePicActivity upload) {
        click(upload.findViewById(R.id.button_upload_pic));
        click(sheet(upload).requireView().findViewById(R.id.text_gallery));
        Intent toGallery = nextStarted(upload);
        assertEquals(Intent.ACTION_GET_CONTENT, toGallery.getAction());
        // the picked picture: an image the app carries (a file's uri would need java.io opened to Robolectric)
        Uri picked = Uri.parse("android.resource://com.b2c/" + R.drawable.ic_logo);
        // The gallery answers with the picked uri as the Intent's data.
        shadowOf(upload).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(picked));

        Intent toCrop = next(upload, CropImageActivity.class);
        // The cropper is really built and set up, and its own result code and Intent are then
        // passed on to the upload screen.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        shadowOf(upload).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /**
     * Takes the first DialogFragment in the activity's fragment manager as the sheet, and fails
     * the test if none is shown.
     */
    private static DialogFragment sheet(UploadProfilePicActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        throw new AssertionError("no sheet shown");
    }
}
