/*
 * Asks the user to confirm saving or updating an event. isEdit picks the wording, and type picks
 * the visibility word. Confirm passes true to the listener and closes the dialog. The second
 * button, relabelled Edit, only closes it without calling the listener, so the listener never
 * receives false.
 */
package com.b2c.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.b2c.R;

public class DialogMomConfirm {
    private DialogListener mDialogListener;


    public static void showDialog(Activity context, final DialogListener dialogListener, int type,
                                  boolean isEdit) {
        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_event_confirm, root, false);
        Button buttonConfirm = view.findViewById(R.id.button_confirm);

        Button buttonCancel = view.findViewById(R.id.button_cancel);
        TextView textLabel = view.findViewById(R.id.text_label);
        TextView textMsg = view.findViewById(R.id.text_msg);

        // The cancel button shows the edit string in place of its layout text.
        buttonCancel.setText(context.getResources().getString(R.string.edit));

        if (isEdit) {
            // Type 1 gives "Public", and every other value, for example 0 or 2, gives "Private".
            // The chosen word fills the format argument of the message string.
            String eventVisibility = type == 1 ? "Public" : "Private";
            textLabel.setText(context.getString(R.string.update_event_confirmation_msg, eventVisibility));
            textMsg.setText(context.getString(R.string.update_event_confirmation_msg_detail));
        } else {
            String eventVisibility = type == 1 ? "Public" : "Private";
            textLabel.setText(context.getString(R.string.event_confirmation_msg, eventVisibility));
            textMsg.setText(context.getString(R.string.mom_save_confirmation));
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        AlertDialog alertDialog = dialogBuilder.create();

        buttonConfirm.setOnClickListener((v) -> {
            dialogListener.onConfirm(true);
            alertDialog.dismiss();
        });

        buttonCancel.setOnClickListener((v) -> alertDialog.dismiss());

        alertDialog.show();
    }

    public interface DialogListener {
        void onConfirm(boolean isTrue);
    }
}
