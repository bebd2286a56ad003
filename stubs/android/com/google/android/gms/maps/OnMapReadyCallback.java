// Stand-in for the Google Maps renderer's com.google.android.gms.maps.OnMapReadyCallback (the map is
// drawn by Google Play services, a host that is not here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
