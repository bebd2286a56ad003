// Stand-in for the Places SDK's com.google.android.libraries.places.api.Places (the Places SDK is
// not served here; Places is a Google service, not reachable from this build).
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
    }

    public static void createClient(Context context) {
    }
}
