// Stand-in for the Places SDK's com.google.android.libraries.places.widget.Autocomplete (the
// Places SDK is not served here). The intent opens the stand-in AutocompleteActivity. A result
// intent carries the place as extras "place_name", "place_address" (strings) and "place_lat_lng"
// (a LatLng).
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra("place_name"), intent.getStringExtra("place_address"),
                (LatLng) intent.getParcelableExtra("place_lat_lng"));
    }

    public static class IntentBuilder {

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
