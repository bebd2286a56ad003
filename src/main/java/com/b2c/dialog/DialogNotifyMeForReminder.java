package com.b2c.dialog;

import android.app.Activity;

import com.b2c.R;

/**
 * The notify picker of DialogNotifyMe under the reminder's title. The listener receives the
 * chosen label, one of the keys of AppConstants.getNotifyValue().
 */
public class DialogNotifyMeForReminder {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener, int notifyId) {
        DialogNotifyMe.show(context, dialogListener::onConfirm, notifyId,
                context.getString(R.string.dialog_remind_me_title));
    }

    public interface DialogListener {
        void onConfirm(String label);
    }
}
