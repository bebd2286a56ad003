/*
 * Offers two input dialogs that differ only in their layout: one plain and one for tags. Each
 * takes a caller-set message, confirm label and empty-input snackbar. On a confirm tap with
 * non-blank text, each hides the keyboard, closes the dialog and then passes the untrimmed text to
 * the listener, so the listener runs after the dialog is gone. Cancel closes without calling the
 * listener, and taps outside are ignored.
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
import com.b2c.util.AppUtils;
import com.b2c.util.SnackBarHelper;

public class DialogAddPartial {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener, String dialogMessage, String buttonLabel, String validationMessage) {

        ViewGroup root = context.findViewById(android.R.id.content);
        // The root only supplies layout parameters to the inflated views. Because attachToRoot is
        // false, the dialog holds the layout, not the activity's content view.
        View view = LayoutInflater.from(context).inflate(R.layout.partial_add_dialog, root, false);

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
            // Text made only of spaces counts as empty: "   " trims to "", which shows
            // validationMessage and leaves the dialog open.
            if (TextUtils.isEmpty(editCompany.getText().toString().trim())) {
                SnackBarHelper.show(view, validationMessage);
            } else {
                // The keyboard is hidden first. Dismissing before notifying means that anything
                // the listener opens appears after this dialog has closed.
                AppUtils.hideKeyboard((Activity) context);
                alertDialog.dismiss();
                    dialogListener.onConfirm(editCompany.getText().toString());

            }
        });

        buttonCancel.setOnClickListener((v) -> alertDialog.dismiss());

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public static void showCustomDialogForTag(Activity context, final DialogListener dialogListener, String dialogMessage, String buttonLabel, String validationMessage) {

        ViewGroup root = context.findViewById(android.R.id.content);
        // Same flow as showCustomDialog; only the inflated layout differs, and that layout must
        // hold the same four ids.
        View view = LayoutInflater.from(context).inflate(R.layout.partial_add_tag_dialog, root, false);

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
            if (TextUtils.isEmpty(editCompany.getText().toString().trim())) {
                SnackBarHelper.show(view, validationMessage);
            } else {
                AppUtils.hideKeyboard((Activity) context);
                alertDialog.dismiss();
                    dialogListener.onConfirm(editCompany.getText().toString());

            }
        });

        buttonCancel.setOnClickListener((v) -> alertDialog.dismiss());

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public interface DialogListener {
        void onConfirm(String input);
    }
}
