/*
 * Lets the user edit an estimate time in the plain input layout, prefilled with the current value
 * as formatted by SimpleDateFormatter. On Update with non-blank text, it hides the keyboard,
 * closes the dialog and then passes the typed text, untrimmed and unparsed, to the listener. Blank
 * input shows the enter_estimate snackbar and leaves the dialog open.
 */
package com.b2c.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.b2c.R;
import com.b2c.util.AppUtils;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;

public class DialogUpdateEstimateTime {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener, int estimateTime) {

        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.partial_add_dialog, root, false);

        Button buttonAdd = view.findViewById(R.id.button_add);
        buttonAdd.setText("Update");
        Button buttonCancel = view.findViewById(R.id.button_cancel);
        EditText editCompany = view.findViewById(R.id.edit_value);
        editCompany.setText(SimpleDateFormatter.getEstimateTimeFormat(estimateTime));
        // Numeric input that allows a decimal point but no sign, so "1.5" can be typed and "-1"
        // cannot.
        editCompany.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        TextView textMessage = view.findViewById(R.id.text_message);

        // The header and the button label are fixed English text, unlike the empty-input message,
        // which comes from resources.
        textMessage.setText("Update estimate time");

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);

        AlertDialog alertDialog = dialogBuilder.create();

        buttonAdd.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(editCompany.getText().toString().trim())) {
                SnackBarHelper.show(view, context.getString(R.string.enter_estimate));
            } else {
                AppUtils.hideKeyboard((Activity) context);
                alertDialog.dismiss();
                // Called after dismiss, so the listener runs with the dialog already closed and
                // must parse the string itself.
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
