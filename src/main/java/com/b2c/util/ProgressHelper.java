package com.b2c.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * One modal progress indicator for the whole app.
 */
public class ProgressHelper {

    private static Dialog sDialog;

    public static void start(Context context) {
        stop();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing()))
            return;
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        sDialog = dialog;
    }

    /**
     * Safe to call when nothing is showing.
     */
    public static void stop() {
        if (sDialog == null)
            return;
        try {
            if (sDialog.isShowing())
                sDialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the window was already gone with its activity
        }
        sDialog = null;
    }
}
