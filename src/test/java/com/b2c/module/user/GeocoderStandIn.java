package com.b2c.module.user;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's geocoding service (a network service): every Geocoder, also the ones the
 * app makes itself, answers the address a test sets.
 */
@Implements(Geocoder.class)
public class GeocoderStandIn {

    public static Address address;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (address != null) found.add(address);
        return found;
    }
}
