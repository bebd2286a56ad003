package com.b2c.dialog;

import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;

import com.b2c.R;

/**
 * Renames a checklist task. The edited title is returned as typed; the caller trims it.
 */
public class DialogEditNote {

    public static void showCustomDialog(AppCompatActivity context, final DialogListener dialogListener, String title) {
        // A task title is a single line.
        DialogEditComment.show(context, dialogListener::onConfirm, title, R.string.dialog_edit_task_title,
                R.string.dialog_enter_task_name, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }

    public interface DialogListener {
        void onConfirm(String input);
    }
}
