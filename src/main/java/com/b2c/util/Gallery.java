/*
 * Starts system content pickers for a result. It goes through the fragment when built with one and
 * the activity otherwise, so the result arrives in that component's onActivityResult with the
 * given request code.
 */
package com.b2c.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens the system pickers for a result, from an activity or a fragment (like Camera).
 */
public class Gallery {
    private Fragment mFragment;
    private Activity mActivity;

    public Gallery(final Activity activity) {
        this.mActivity = activity;
    }

    public Gallery(final Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Photos and videos use GET_CONTENT with CATEGORY_OPENABLE, so the picker offers only items
     * that can be opened as a stream.
     */
    public void openPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, requestCode);
    }

    public void openVideo(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, requestCode);
    }

    public void openDocument(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, requestCode);
    }

    private void start(Intent intent, int requestCode) {
        // Each constructor sets only one of the two fields, so exactly one is non-null, and the
        // fragment is checked first.
        if (mFragment != null)
            mFragment.startActivityForResult(intent, requestCode);
        else
            mActivity.startActivityForResult(intent, requestCode);
    }
}
