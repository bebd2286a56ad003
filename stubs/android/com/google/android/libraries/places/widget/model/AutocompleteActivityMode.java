// Stand-in for the Places SDK's
// com.google.android.libraries.places.widget.model.AutocompleteActivityMode (the Places SDK is not
// served here).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
