// Stand-in for the Google Maps renderer's com.google.android.gms.maps.UiSettings (the map is drawn
// by Google Play services, a host that is not here): the settings are kept, nothing is drawn.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean zoomGesturesEnabled = true;

    UiSettings() {
    }

    public final void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
