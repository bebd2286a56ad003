// Stand-in for Google Play services' location API (com.google.android.gms.location), a host service
// that is not here: the served client only answers SERVICE_INVALID without Play services. These
// classes hold the members the app calls and hand on to the platform's LocationManager, so the
// device's location setting, providers and fixes reach the app.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
