/*
 * Shows an edit-text dialog pre-filled with existing text and hands the edited text to a listener;
 * showCustomDialog supplies the comment wording, and the package-level show lets DialogEditNote
 * reuse it with its own title, empty-input message and input type.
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

/**
 * Edits a task comment or a note on a connect. The edited text is returned exactly as typed.
 */
public class DialogEditComment {

    public static void showCustomDialog(Activity context, final DialogListener dialogListener, String comment) {
        // An inputType of 0 keeps whatever the layout declares for comments.
        show(context, dialogListener, comment, R.string.dialog_edit_comment_title, R.string.enter_comment, 0);
    }

    /** The edit-text dialog shared with DialogEditNote; an inputType of 0 keeps the layout's. */
    static void show(Activity context, final DialogListener dialogListener, String comment, int titleRes, int emptyMessageRes, int inputType) {

        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, root, false);

        Button buttonAdd = view.findViewById(R.id.button_add);
        Button buttonCancel = view.findViewById(R.id.button_cancel);
        EditText editComment = view.findViewById(R.id.edit_value);
        TextView textMessage = view.findViewById(R.id.text_message);

        // titleRes is a string resource id, resolved here to the dialog's heading.
        textMessage.setText(context.getString(titleRes));
        if (inputType != 0) {
            // Replaces the layout's whole input type, so the caller passes every flag it needs.
            editComment.setInputType(inputType);
        }
        editComment.setText(comment);
        // Puts the cursor after the last character so typing continues the existing text; a null
        // comment shows as empty and the cursor goes to 0.
        editComment.setSelection(editComment.getText().length());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);

        AlertDialog alertDialog = dialogBuilder.create();

        buttonAdd.setOnClickListener((v) -> {
            // Blank or whitespace-only input keeps the dialog open.
            if (TextUtils.isEmpty(editComment.getText().toString().trim())) {
                // Shown on the dialog's own view, so the message appears inside it and the typed
                // text stays as it was.
                SnackBarHelper.show(view, context.getString(emptyMessageRes));
            } else {
                // Hides the soft keyboard opened for the field, then closes and reports.
                AppUtils.hideKeyboard(context);
                alertDialog.dismiss();
                // The text is passed untrimmed; the trim above only decides whether input counts
                // as blank, so "  a  " comes back with its spaces.
                dialogListener.onConfirm(editComment.getText().toString());
            }
        });

        // Cancel closes without calling the listener.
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
