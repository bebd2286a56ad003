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
import android.widget.TextView;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.Map;
import java.util.TreeMap;

/**
 * Picks when to be notified before a MeetIn. The listener receives the chosen label, one of the
 * keys of AppConstants.getNotifyValue(), and the dialog closes.
 */
public class DialogNotifyMe {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener, int notifyId) {
        show(context, dialogListener, notifyId, context.getString(R.string.dialog_notify_me_title));
    }

    /**
     * The options are built from getNotifyValueById in id order, and the one for notifyId is
     * checked. Tapping another option reports it; Cancel or Back closes without a call.
     */
    static void show(Activity context, final DialogListener dialogListener, int notifyId, String title) {
        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notify_me, root, false);

        TextView textTitle = view.findViewById(R.id.text_title);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        Button buttonCancel = view.findViewById(R.id.button_cancel);

        textTitle.setText(title);

        Map<Integer, String> options = new TreeMap<>(AppConstants.getNotifyValueById());
        for (Map.Entry<Integer, String> option : options.entrySet()) {
            MaterialRadioButton radioButton = new MaterialRadioButton(context);
            radioButton.setId(View.generateViewId());
            radioButton.setText(option.getValue());
            radioGroup.addView(radioButton, new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (option.getKey() == notifyId) {
                radioButton.setChecked(true);
            }
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        AlertDialog alertDialog = dialogBuilder.create();

        // Set after the preselection, so only the user's tap reports.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton selectedRadioButton = group.findViewById(checkedId);
            alertDialog.dismiss();
            dialogListener.onConfirm(selectedRadioButton.getText().toString());
        });

        buttonCancel.setOnClickListener((v) -> alertDialog.dismiss());

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }

        alertDialog.show();
    }

    public interface DialogListener {
        void onConfirm(String label);
    }
}
