// Stand-in for the Google Maps renderer's com.google.android.gms.maps.GoogleMap (the map is drawn
// by Google Play services, a host that is not here). It keeps the camera position and nothing is
// drawn: a camera update sets the position at once, and the OnCameraIdleListener is told on the
// main looper, as the real map tells it when a camera move has ended.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private OnCameraIdleListener onCameraIdleListener;
    private boolean myLocationEnabled;

    GoogleMap() {
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void animateCamera(CameraUpdate update) {
        cameraPosition = update.cameraPosition;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    public interface OnMyLocationButtonClickListener {

        boolean onMyLocationButtonClick();
    }
}
