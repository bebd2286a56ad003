/*
 * Shows an alert headed "Alert" whose body is the caller's spannable message. OK only closes the
 * dialog. A tap on the message closes it and then calls the callback, which is the only path to
 * onSubmit.
 */
package com.b2c.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.b2c.R;

public class DialogAlert {
    public static void showMoMAlert(Activity context, SpannableString message, final OnSubmitCallback onSubmitCallback) {
        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, root, false);
        TextView textViewHeader = view.findViewById(R.id.text_header);
        textViewHeader.setText("Alert");
        Button buttonOk = view.findViewById(R.id.button_ok);
        TextView textLabel = view.findViewById(R.id.text_label);
        // The SPANNABLE buffer keeps the spans of message, so its styled parts stay styled.
        textLabel.setText(message, TextView.BufferType.SPANNABLE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        AlertDialog alertDialog = dialogBuilder.create();
        buttonOk.setOnClickListener((v) -> alertDialog.dismiss());
        textLabel.setOnClickListener((v) -> {
            alertDialog.dismiss();
            onSubmitCallback.onSubmit();

        });
        alertDialog.show();
        // Set after show, and it still applies to the visible dialog, so outside taps do not close
        // it.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public interface OnSubmitCallback {

        void onSubmit();
    }
}
