/*
 * Collects a name and, only for the COMPANY type, a website URL, then returns them to the listener
 * as an IdNameData. The title, name hint and empty-name message all come from MessageHelper for
 * the given type. validate shows the first failing snackbar and keeps the dialog open. On success,
 * a URL that has no http scheme gets one before it is stored, and the listener is called before
 * the dialog is dismissed.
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
import com.b2c.app.MyApplication;
import com.b2c.common.ProfessionalInfoEnum;
import com.b2c.model.profile.IdNameData;
import com.b2c.util.MessageHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.util.ValidationHelper;

public class DialogNewAddCompany {

    public static void showCustomDialog(ProfessionalInfoEnum professionalInfoEnum, Activity context, final DialogListener dialogListener) {

        ViewGroup root = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_company, root, false);

        Button buttonAdd = view.findViewById(R.id.button_add);
        buttonAdd.setText(context.getString(R.string.add));

        Button buttonCancel = view.findViewById(R.id.button_cancel);

        EditText editValue = view.findViewById(R.id.edit_value);
        EditText editUrl = view.findViewById(R.id.edit_url);

        TextView   textMessage = view.findViewById(R.id.text_message);

        textMessage.setText(MessageHelper.getAddProfessionalDialogTitle(professionalInfoEnum));

        editValue.setHint(MessageHelper.getAddProfessionalDialogNameHint(professionalInfoEnum));

        // The URL field's visibility later decides whether a URL is required, through the
        // addingCompany flag passed to validate.
        editUrl.setVisibility(professionalInfoEnum == ProfessionalInfoEnum.COMPANY ? View.VISIBLE : View.GONE);

        String validationMessage = MessageHelper.getAddProfessionalDialogValidationMessage(professionalInfoEnum);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);

        AlertDialog alertDialog = dialogBuilder.create();

        buttonAdd.setOnClickListener((v) -> {
            String name = editValue.getText().toString();
            String url = editUrl.getText().toString();
            // The name is not trimmed, so a name made of spaces passes the empty check and is
            // stored as typed.
            if (validate(name, url, validationMessage, view, editUrl.getVisibility() == View.VISIBLE)) {
                IdNameData data = new IdNameData();
                data.setName(name);
                // An empty URL leaves companyUrl unset on data.
                if (!TextUtils.isEmpty(url)) {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    data.setCompanyUrl(url);
                }
                dialogListener.onConfirm(data);
                alertDialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener((v) -> alertDialog.dismiss());

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Checks in order and stops at the first failure: an empty name, then, only when addingCompany
     * is true, an empty URL, then the URL format through ValidationHelper. Each failure shows its
     * own snackbar and returns false. The messages for URL errors come from the application's
     * string resources.
     */
    private static boolean validate(String name, String companyUrl, String validationMessage, View view, boolean addingCompany) {
        if (TextUtils.isEmpty(name)) {
            SnackBarHelper.show(view, validationMessage);
            return false;
        }

        if (addingCompany) {
            if (TextUtils.isEmpty(companyUrl)) {
                SnackBarHelper.show(view, MyApplication.getInstance().getString(R.string.enter_company_url));
                return false;
            }
            if (companyUrl.startsWith("https://") || companyUrl.startsWith("http://")) {
                if (!ValidationHelper.isValidWebUrl(companyUrl)) {
                    SnackBarHelper.show(view, MyApplication.getInstance().getString(R.string.enter_valid_company_url));
                    return false;
                }
            } else {
                if (!ValidationHelper.isValidWebUrl(companyUrl)) {
                    SnackBarHelper.show(view, MyApplication.getInstance().getString(R.string.enter_valid_company_url));
                    return false;
                }
            }
        }

        return true;
    }

    public interface DialogListener {
        void onConfirm(IdNameData input);
    }
}
