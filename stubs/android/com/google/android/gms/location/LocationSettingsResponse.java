// Stand-in for Play services' location settings answer (see LocationServices and SettingsClient).
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
