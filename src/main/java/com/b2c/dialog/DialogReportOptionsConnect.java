/*
 * Shows a report dialog whose radio group starts with its first option checked. The block button
 * passes the checked option's label text to the listener and then closes the dialog. Cancel closes
 * it without calling the listener.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.b2c.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.Objects;

public class DialogReportOptionsConnect {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener) {

        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report_options, root, false);

        Button buttonAdd = view.findViewById(R.id.button_block);
        Button buttonCancel = view.findViewById(R.id.button_cancel);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);

        // The first child of radio_group must be a MaterialRadioButton, or the cast throws.
        // Pre-checking it gives getCheckedRadioButtonId a real id instead of -1 on a first tap.
        MaterialRadioButton materialRadioButton = (MaterialRadioButton) radioGroup.getChildAt(0);
        materialRadioButton.setChecked(true);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);

        AlertDialog alertDialog = dialogBuilder.create();

        buttonAdd.setOnClickListener((v) -> {
            int selectedId = radioGroup.getCheckedRadioButtonId();

            // The checked id is looked up in the whole inflated view, so the listener gets the
            // option's text, not an index.
            RadioButton selectedRadioButton = view.findViewById(selectedId);

            dialogListener.onConfirm(selectedRadioButton.getText().toString());
            alertDialog.dismiss();
        });

        buttonCancel.setOnClickListener((v) -> alertDialog.dismiss());

        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        alertDialog.show();
    }

    public interface DialogListener {
        void onConfirm(String input);
    }
}
