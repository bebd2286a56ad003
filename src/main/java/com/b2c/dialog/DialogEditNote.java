package com.b2c.dialog;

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

import androidx.appcompat.app.AppCompatActivity;

import com.b2c.R;
import com.b2c.util.AppUtils;
import com.b2c.util.SnackBarHelper;

/**
 * Renames a checklist task. The edited title is returned as typed; the caller trims it.
 */
public class DialogEditNote {

    public static void showCustomDialog(AppCompatActivity context, final DialogListener dialogListener, String title) {

        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, root, false);

        Button buttonAdd = view.findViewById(R.id.button_add);
        Button buttonCancel = view.findViewById(R.id.button_cancel);
        EditText editTitle = view.findViewById(R.id.edit_value);
        TextView textMessage = view.findViewById(R.id.text_message);

        textMessage.setText(context.getString(R.string.dialog_edit_task_title));
        // A task title is a single line.
        editTitle.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editTitle.setText(title);
        editTitle.setSelection(editTitle.getText().length());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);

        AlertDialog alertDialog = dialogBuilder.create();

        buttonAdd.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(editTitle.getText().toString().trim())) {
                SnackBarHelper.show(view, context.getString(R.string.dialog_enter_task_name));
            } else {
                AppUtils.hideKeyboard(context);
                alertDialog.dismiss();
                dialogListener.onConfirm(editTitle.getText().toString());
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
