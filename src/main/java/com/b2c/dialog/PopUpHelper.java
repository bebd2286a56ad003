/*
 * Static helpers that show modal message dialogs on an activity and report button taps through
 * small callback interfaces. Each dialog is built non-cancelable, so back press and outside
 * touches do not close it and a button is the only way out. Every button dismisses the dialog
 * before it calls its listener. The three interfaces match the button sets: a two-button confirm,
 * a confirm that only reports Yes, and a three-button time-slot choice.
 */
package com.b2c.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.b2c.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class PopUpHelper {

    public static void showAlert(Activity activity, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialogTheme);
        // The single OK button only closes the dialog; nothing is reported back to the caller.
        builder.setMessage(msg).setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> {
                    dialog.dismiss();
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void showConfirmPopup(Activity activity, String msg, final ConfirmPopUp confirmPopup) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton("Yes", (dialog, i) -> {
            dialog.dismiss();
            // Yes reports true through onConfirm and No reports false through onDismiss, so
            // callers can branch on either the method or the flag.
            confirmPopup.onConfirm(true);
        });
        builder.setNegativeButton("No", (dialog, i) -> {
            dialog.dismiss();
            confirmPopup.onDismiss(false);
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void showConfirmPopupForPositiveAction(Activity activity, String msg, final InfoPopupListener infoPopupListener) {
        // MaterialAlertDialogBuilder is a subclass of the AppCompat builder, so it fits the
        // declared type.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity, R.style.AppDialogTheme);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton("Yes", (dialog, i) -> {
            dialog.dismiss();
            infoPopupListener.onConfirm();
        });
        builder.setNegativeButton("No", (dialog, i) -> {
            // No closes the dialog without calling the listener; only Yes reaches onConfirm.
            dialog.dismiss();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void showTimeSlotPopUp(Activity activity, String msg,final PopUpListener confirmPopup) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton("Proceed", (dialog, i) -> {
            dialog.dismiss();
            confirmPopup.onConfirm(true);
        });
        builder.setNegativeButton("Cancel", (dialog, i) -> {
            dialog.dismiss();
            confirmPopup.onDismiss(false);
        });
        // The neutral button calls onNeutralTapped, a third outcome beside the proceed and cancel
        // callbacks.
        builder.setNeutralButton("Show Conflict",(dialog,i)->{
            dialog.dismiss();
            confirmPopup.onNeutralTapped();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public interface ConfirmPopUp {
        void onConfirm(boolean proceed);

        void onDismiss(boolean proceed);
    }

    public interface InfoPopupListener{
        void onConfirm();
    }

    public interface PopUpListener {
        void onConfirm(boolean proceed);

        void onDismiss(boolean proceed);

        void onNeutralTapped();
    }
}
