/*
 * Shows a modal dialog with a message, one text field and two buttons, and passes the typed text
 * to the listener only when it holds something other than whitespace. The caller supplies the
 * message, the confirm button label and the snackbar text shown on empty input. Cancel, or input
 * that fails the blank check, leaves the listener uncalled.
 */
package com.b2c.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.b2c.R;
import com.b2c.util.SnackBarHelper;

public class DialogAddForteOrObjective {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener, String dialogMessage, String buttonLabel, String validationMessage) {

        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_company, root, false);

        Button buttonAdd = view.findViewById(R.id.button_add);
        buttonAdd.setText(buttonLabel);
        Button buttonCancel = view.findViewById(R.id.button_cancel);
        EditText editCompany = view.findViewById(R.id.edit_value);
        TextView textMessage = view.findViewById(R.id.text_message);

        textMessage.setText(dialogMessage);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);

        AlertDialog alertDialog = dialogBuilder.create();

        buttonAdd.setOnClickListener((v) -> {
            // The text is trimmed only for this check, and the untrimmed text is what gets passed
            // on, so " x " is delivered exactly as typed.
            if (TextUtils.isEmpty(editCompany.getText().toString().trim())) {
                SnackBarHelper.show(view, validationMessage);
            } else {
                dialogListener.onConfirm(editCompany.getText().toString());
                alertDialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener((v) -> alertDialog.dismiss());

        if (alertDialog.getWindow() != null) {
            // A colour with alpha zero makes the window background transparent, so the layout's
            // own shape shows instead of the default frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }

        // Taps outside do not close the dialog, but the back key can still cancel it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public interface DialogListener {
        void onConfirm(String input);
    }
}
