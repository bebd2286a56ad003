/*
 * Static location helpers, grouped on an interface that also inherits AppConstants. They
 * reverse-geocode coordinates into one address string, check device location settings
 * asynchronously, and map a country short name to a calling code. getCountryCodeByLocation chains
 * the last step with geocoding: it passes the geocoded country code to getCountryCodeAsNumeric,
 * which searches a CountryCodeData list cached in AppPreference. Each country lookup falls back to
 * +91 when nothing matches or the lookup throws.
 */
package com.b2c.module.location;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;

import com.b2c.app.MyApplication;
import com.b2c.constant.AppConstants;
import com.b2c.model.countryCode.CountryCodeData;
import com.b2c.util.AppPreference;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public interface LocationHelper extends AppConstants {
    static String getAddressByLatLong(Context context, double latitude, double longitude) {
        // Starts empty, so a null result or an IOException yields an empty string.
        String strAdress = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<android.location.Address> addresses;
        try {
            // Requests at most one result; its address lines are joined with no separator, so
            // lines A and B give AB.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null) return strAdress;

            for (android.location.Address location : addresses) {
                // Uses <= because getMaxAddressLineIndex is the last valid index, not a count; it
                // is -1 when there are no lines, which skips the loop.
                for (int i = 0; i <= location.getMaxAddressLineIndex(); i++) {
                    strAdress += location.getAddressLine(i);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strAdress;
    }

    static void checkLocationService(Activity activity, LocationServiceCheckListener locationServiceCheckListener) {
        // This two-second high-accuracy request only describes the needed settings for the check;
        // no updates are requested.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(2000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(activity);
        // The result arrives later: true on success, false on any failure, including settings the
        // user could still resolve.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                locationServiceCheckListener.onSuccess(true);
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                locationServiceCheckListener.onSuccess(false);
            }
        });
    }

    interface LocationServiceCheckListener {
        void onSuccess(boolean enable);
    }

    static String getCountryCodeAsNumeric(String countryCodeReceived) {
        String DEFAULT_COUNTRY = "+91";
        // Cached list under pref_country_codes; a null or empty list goes straight to the default.
        ArrayList<CountryCodeData> codes = (ArrayList<CountryCodeData>) AppPreference.getAppPreference(MyApplication.getInstance()).getObject("pref_country_codes", new TypeToken<ArrayList<CountryCodeData>>() {}.getType());
        if (codes != null && codes.size() != 0) {
            // Both branches return the first entry whose short name equals the input exactly, with
            // case sensitivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<CountryCodeData> country = codes.stream().filter(x -> x.getShortName().equals(countryCodeReceived)).collect(Collectors.toList());
                return country.size() > 0 ? country.get(0).getCallingCode() : DEFAULT_COUNTRY;
            } else {
                for (CountryCodeData codeData : codes) {
                    if (codeData.getShortName().equals(countryCodeReceived)) {
                        return codeData.getCallingCode();
                    }
                }
            }
        }
        return DEFAULT_COUNTRY;
    }

    static String getCountryCodeByLocation(Location location) {
        Geocoder geocoder = new Geocoder(MyApplication.getInstance());
        try {
            // An empty geocoder result (get(0) throws) or a null location is caught below and
            // gives +91.
            return getCountryCodeAsNumeric(geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1).get(0).getCountryCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "+91";
    }
}
