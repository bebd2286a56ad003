/*
 * Launches the system camera for a photo or a video. The request goes through the Fragment when
 * one was supplied and through the Activity otherwise, so the result arrives in that component's
 * onActivityResult with the given request code. Each constructor sets only one of the two fields.
 * The photo methods give the camera a FileProvider content URI to write into and return the
 * target, as a path, Uri, File or the Intent, so the caller can read the image once the result
 * comes back.
 */
package com.b2c.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.b2c.app.MyApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Camera {
    private Fragment mFragment;
    private Activity mActivity;

    public Camera(final Activity activity){
        this.mActivity = activity;
    }

    public Camera(final Fragment fragment){
        this.mFragment = fragment;
    }
    public Intent capturePhoto(final int RequestCode, String filePath){
        final File imageFile = new File(filePath);
        final Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(MyApplication.getInstance(), "com.outfluence.provider", imageFile)
                : Uri.fromFile(imageFile);
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (mFragment != null)
            mFragment.startActivityForResult(intent,RequestCode);
        else
            mActivity.startActivityForResult(intent, RequestCode);
        return intent;
    }

    public Intent captureVideo(final int RequestCode){
        final Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 requests the high-quality setting. No output location is given, so the camera
        // app chooses where the video goes.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        if (mFragment != null)
            mFragment.startActivityForResult(intent, RequestCode);
        else
            mActivity.startActivityForResult(intent, RequestCode);
        return intent;
    }
    /**
     * Starts the camera only when some app can handle the capture intent and a new file was
     * created in the app's external Pictures folder. Returns that file's absolute path, or null
     * when nothing was started.
     */
    public String openCameraIntent(final int RequestCode) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        if (intent.resolveActivity(MyApplication.getInstance().getPackageManager()) != null) {
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }

            if (photoFile != null) {
                if (mFragment != null) {
                    Uri photoURI = FileProvider.getUriForFile(MyApplication.getInstance(), "com.outfluence.provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    mFragment.startActivityForResult(intent, RequestCode);
                } else {
                    Uri photoURI = FileProvider.getUriForFile(MyApplication.getInstance(), "com.outfluence.provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    mActivity.startActivityForResult(intent, RequestCode);
                }
            }
        }
        // No camera app or no file could be created
        return photoFile != null ? photoFile.getAbsolutePath() : null;
    }

    /**
     * Same flow as openCameraIntent, but returns the content URI handed to the camera, or null
     * when no camera app exists or the file could not be created.
     */
    public Uri openCameraIntentForUri(final int RequestCode) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI = null;
        if (intent.resolveActivity(MyApplication.getInstance().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }

            if (photoFile != null) {
                if (mFragment != null) {
                    photoURI = FileProvider.getUriForFile(MyApplication.getInstance(), "com.outfluence.provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    mFragment.startActivityForResult(intent, RequestCode);
                } else {
                    photoURI = FileProvider.getUriForFile(MyApplication.getInstance(), "com.outfluence.provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    mActivity.startActivityForResult(intent, RequestCode);
                }
            }
        }
        return photoURI;
    }


    /**
     * The name is "IMG_" plus a timestamp to the second and an underscore. createTempFile then
     * adds a unique suffix and ".jpg", so two captures in the same second still get different
     * files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";

        File storageDir = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        return image;
    }

    /**
     * Returns the File itself, or null under the same conditions as openCameraIntent.
     */
    public File openCameraIntentForFile(final int RequestCode) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        if (intent.resolveActivity(MyApplication.getInstance().getPackageManager()) != null) {

            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }

            if (photoFile != null) {
                if (mFragment != null) {
                    Uri photoURI = FileProvider.getUriForFile(MyApplication.getInstance(), "com.outfluence.provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    mFragment.startActivityForResult(intent, RequestCode);
                } else {
                    Uri photoURI = FileProvider.getUriForFile(MyApplication.getInstance(), "com.outfluence.provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    mActivity.startActivityForResult(intent, RequestCode);
                }
            }
        }
        return photoFile;
    }
}
