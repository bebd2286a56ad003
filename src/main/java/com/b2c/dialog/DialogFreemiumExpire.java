package com.b2c.dialog;

import android.app.Activity;

import com.b2c.R;

/**
 * Shown when the free plan expires today. Upgrade closes the dialog and calls the listener (the
 * caller opens the payment screen); Later only closes it.
 */
public class DialogFreemiumExpire {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener) {
        DialogDelete.show(context, () -> dialogListener.onConfirm(true), R.layout.dialog_freemium_expire, R.id.button_upgrade);
    }

    public interface DialogListener {
        void onConfirm(boolean isUpgrade);
    }
}
