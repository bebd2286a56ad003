/*
 * Shows a short Snackbar on the given view, with its message text allowed to wrap to as many as
 * five lines instead of being cut to one.
 */
package com.b2c.util;

import android.view.View;
import android.widget.TextView;

import com.b2c.R;
import com.google.android.material.snackbar.Snackbar;

public interface SnackBarHelper {
    static void show(View v, String message) {
        Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_SHORT);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setSingleLine(false);
        textView.setMaxLines(5);
        snackbar.show();
    }

    /**
     * Behaves exactly like show: both lift the single-line limit on the Snackbar's text view.
     */
    static void showMultiline(View v, String message) {
        Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_SHORT);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setSingleLine(false);
        textView.setMaxLines(5);
        snackbar.show();
    }
}
