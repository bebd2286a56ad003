/*
 * One-button info dialog: inflates the verification layout, formats the given address into its
 * message, and calls the listener with true when OK is tapped.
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
import android.widget.TextView;

import com.b2c.R;

/**
 * Tells the user that a verification mail went to the given (already masked) address. OK closes
 * the dialog and calls the listener.
 */
public class DialogEmailVerification {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener, String email) {
        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_email_verification, root, false);

        TextView textLabel = view.findViewById(R.id.text_label);
        Button buttonOk = view.findViewById(R.id.button_ok);

        // email fills the message's format argument and is shown exactly as passed in.
        textLabel.setText(context.getString(R.string.email_verification_message, email));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        AlertDialog alertDialog = dialogBuilder.create();

        buttonOk.setOnClickListener((v) -> {
            // Dismissed before the listener runs, so a screen the listener opens does not sit
            // under this dialog.
            alertDialog.dismiss();
            dialogListener.onConfirm(true);
        });

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }

        // With outside taps ignored, only OK or Back close it, and only OK calls the listener.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public interface DialogListener {
        void onConfirm(boolean isTrue);
    }
}
