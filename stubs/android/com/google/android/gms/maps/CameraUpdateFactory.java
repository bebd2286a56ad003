// Stand-in for the Google Maps renderer's com.google.android.gms.maps.CameraUpdateFactory (the map
// is drawn by Google Play services, a host that is not here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }
}
