package com.b2c.module.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentSender;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;

/**
 * Fused-provider location updates for one screen. start() first checks the device's location
 * settings; when they need changing the system dialog is shown with request code 1002 and the
 * caller resumes with startLocationUpdates() on RESULT_OK. The caller must hold the location
 * permission before start().
 */
public class FusedLocation {

    public static final int REQUEST_CHECK_SETTINGS = 1002;
    private static final long UPDATE_INTERVAL = 2000;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final FusedLocationListener mListener;
    private final FusedLocationProviderClient mClient;
    private final LocationRequest mLocationRequest;

    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            mListener.onLocationChanged(locationResult.getLastLocation());
        }
    };

    /**
     * fragment may be null; when given, the settings dialog's result goes to it instead of the
     * activity.
     */
    public FusedLocation(Activity activity, Fragment fragment, FusedLocationListener listener) {
        mActivity = activity;
        mFragment = fragment;
        mListener = listener;
        mClient = LocationServices.getFusedLocationProviderClient(activity);
        mLocationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL)
                .setMinUpdateIntervalMillis(UPDATE_INTERVAL)
                .build();
    }

    public void start() {
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest).build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(mActivity);
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(mActivity, response -> {
                    mListener.onLocationSettingEnabled(true);
                    startLocationUpdates();
                })
                .addOnFailureListener(mActivity, e -> {
                    if (e instanceof ResolvableApiException) {
                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            if (mFragment != null) {
                                mFragment.startIntentSenderForResult(resolvable.getResolution().getIntentSender(),
                                        REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
                            } else {
                                resolvable.startResolutionForResult(mActivity, REQUEST_CHECK_SETTINGS);
                            }
                            return;
                        } catch (IntentSender.SendIntentException sendEx) {
                            sendEx.printStackTrace();
                        }
                    }
                    mListener.onLocationSettingEnabled(false);
                });
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        try {
            mClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Permission was revoked after start(); no updates then.
            e.printStackTrace();
        }
    }

    public void stopLocationUpdates() {
        mClient.removeLocationUpdates(mLocationCallback);
    }
}
