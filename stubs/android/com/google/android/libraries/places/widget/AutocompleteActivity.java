// Stand-in for the Places SDK's com.google.android.libraries.places.widget.AutocompleteActivity
// (the Places SDK is not served here). The place search is a Google service that is not reachable
// here, so the screen closes at once with RESULT_CANCELED, as when the user backs out.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
