// Stand-in for the Google Maps renderer's com.google.android.gms.maps.CameraUpdate (the map is drawn
// by Google Play services, a host that is not here): the camera position a move ends at.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
