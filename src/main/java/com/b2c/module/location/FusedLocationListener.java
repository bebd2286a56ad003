/*
 * Callback pair: one method receives a new Location, the other a settings-enabled flag.
 */
package com.b2c.module.location;

import android.location.Location;

public interface FusedLocationListener {
    void onLocationChanged(Location location);
    void onLocationSettingEnabled(boolean enabled);
}
