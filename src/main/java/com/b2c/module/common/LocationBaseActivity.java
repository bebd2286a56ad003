/*
 * Requests fine location permission on creation and, once it is granted, starts a FusedLocation
 * that reports back to this activity as its listener. The first callback stops further updates,
 * and a non-null location is handed to the OnCountryCodeListener registered through setCallBack.
 * Updates are stopped again in onDestroy and restarted after the user accepts the
 * location-settings prompt.
 */
package com.b2c.module.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.b2c.module.location.FusedLocation;
import com.b2c.module.location.FusedLocationListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class LocationBaseActivity extends AppCompatActivity implements FusedLocationListener {
    private FusedLocation mFusedLocation;
    private OnCountryCodeListener onCountryCodeListener;

    public interface OnCountryCodeListener {
        void onFetched(Location location);
    }


    /**
     * Must be called before the first fix arrives, because onLocationChanged calls this listener
     * without a null check.
     */
    public void setCallBack(OnCountryCodeListener onCountryCodeListener) {
        this.onCountryCodeListener = onCountryCodeListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestLocationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * If permission is denied nothing further happens, so no FusedLocation is created and no
     * location is delivered.
     */
    private void requestLocationPermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            initFusedLocation();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system permission dialog without showing any
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    private void initFusedLocation() {
        // This activity serves as both the context and the location listener.
        mFusedLocation = new FusedLocation(this, null, this);
        mFusedLocation.start();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates stop on the first callback, so a null first location means nothing is delivered
        // until updates are started again.
        mFusedLocation.stopLocationUpdates();
        if (location != null)
            onCountryCodeListener.onFetched(location);
    }

    @Override
    public void onLocationSettingEnabled(boolean isEnable) {

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Null when permission was never granted.
        if (mFusedLocation != null) {
            mFusedLocation.stopLocationUpdates();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a REQUEST_CHECK_SETTINGS result with RESULT_OK resumes updates. A cancelled
            // result leaves them stopped.
            case FusedLocation.REQUEST_CHECK_SETTINGS:
                if (resultCode == Activity.RESULT_OK) {
                    mFusedLocation.startLocationUpdates();
                }
                break;
        }
    }

}
