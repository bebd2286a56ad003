/*
 * Save-confirmation dialog for the event form: it picks create or update wording from isEdit,
 * names the visibility in the title, and calls the listener with true only when Confirm is tapped.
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

/**
 * Confirms saving a MeetIn, a No-MeetIn Day or a reminder. A type of 1 is shown as "Public" and
 * any other value as "Private"; isEdit selects the update wording.
 */
public class DialogEventConfirm {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener, int type,
                                        boolean isEdit) {
        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_event_confirm, root, false);
        Button buttonConfirm = view.findViewById(R.id.button_confirm);
        Button buttonCancel = view.findViewById(R.id.button_cancel);
        TextView textLabel = view.findViewById(R.id.text_label);
        TextView textMsg = view.findViewById(R.id.text_msg);

        // The second button goes back to editing the form.
        buttonCancel.setText(context.getString(R.string.edit));

        // Example: type 1 gives "Public", while 0 or any other value such as 2 gives "Private".
        String eventVisibility = type == 1 ? "Public" : "Private";
        if (isEdit) {
            // The visibility word is the format argument of the title string in both branches.
            textLabel.setText(context.getString(R.string.update_event_confirmation_msg, eventVisibility));
            textMsg.setText(context.getString(R.string.update_event_confirmation_msg_detail));
        } else {
            textLabel.setText(context.getString(R.string.event_confirmation_msg, eventVisibility));
            textMsg.setText(context.getString(R.string.dialog_event_save_confirmation));
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        AlertDialog alertDialog = dialogBuilder.create();

        buttonConfirm.setOnClickListener((v) -> {
            alertDialog.dismiss();
            // Always true; the flag never carries a negative answer.
            dialogListener.onConfirm(true);
        });

        // Edit just closes the dialog, leaving the form as it was, and does not call the listener.
        buttonCancel.setOnClickListener((v) -> alertDialog.dismiss());

        // No transparent background or outside-touch setting here, so the default frame shows and
        // a tap outside or Back closes the dialog without a call.
        alertDialog.show();
    }

    public interface DialogListener {
        void onConfirm(boolean isConfirm);
    }
}
