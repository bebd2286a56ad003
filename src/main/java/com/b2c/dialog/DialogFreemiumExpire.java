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
 * Shown when the free plan expires today. Upgrade closes the dialog and calls the listener (the
 * caller opens the payment screen); Later only closes it.
 */
public class DialogFreemiumExpire {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener) {
        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_freemium_expire, root, false);

        Button buttonUpgrade = view.findViewById(R.id.button_upgrade);
        Button buttonCancel = view.findViewById(R.id.button_cancel);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        AlertDialog alertDialog = dialogBuilder.create();

        buttonUpgrade.setOnClickListener((v) -> {
            alertDialog.dismiss();
            dialogListener.onConfirm(true);
        });

        buttonCancel.setOnClickListener((v) -> alertDialog.dismiss());

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public interface DialogListener {
        void onConfirm(boolean isUpgrade);
    }
}
