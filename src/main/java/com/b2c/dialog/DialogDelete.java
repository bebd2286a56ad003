/*
 * Builds a confirm/cancel AlertDialog from an inflated layout; showCustomDialog uses the delete
 * layout, and the package-level show lets DialogFreemiumExpire reuse the same flow with its own
 * layout and confirm button id.
 */
package com.b2c.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.b2c.R;

/**
 * Asks before deleting a MeetIn, a No-MeetIn Day or a reminder. Only Delete calls the listener.
 */
public class DialogDelete {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener) {
        // The listener always gets true, since only the confirm button reaches it.
        show(context, () -> dialogListener.onConfirm(true), R.layout.dialog_delete, R.id.button_confirm);
    }

    /** The two-button confirm dialog shared with DialogFreemiumExpire: only the confirm button calls back. */
    static void show(Activity context, Runnable onConfirm, int layoutRes, int confirmButtonId) {
        ViewGroup root = context.findViewById(android.R.id.content);
        // The content view supplies layout parameters only; attachToRoot false keeps the view
        // detached so the dialog can own it.
        View view = LayoutInflater.from(context).inflate(layoutRes, root, false);

        Button buttonConfirm = view.findViewById(confirmButtonId);
        Button buttonCancel = view.findViewById(R.id.button_cancel);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        AlertDialog alertDialog = dialogBuilder.create();

        buttonConfirm.setOnClickListener((v) -> {
            // Dismissed before the callback, so a screen or dialog the caller opens is not left
            // under this one.
            alertDialog.dismiss();
            onConfirm.run();
        });

        buttonCancel.setOnClickListener((v) -> alertDialog.dismiss());

        if (alertDialog.getWindow() != null) {
            // A fully transparent window background lets the layout's own shape show instead of
            // the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }

        // Outside taps cannot close it; Back still can, also without a call.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public interface DialogListener {
        void onConfirm(boolean isDeleted);
    }
}
