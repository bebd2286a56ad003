/*
 * Lets the user set a new password. The two fields are checked locally, and only when they pass is
 * the password sent to the server through DataManager. A progress indicator covers the request and
 * is stopped on both outcomes. On success the server's message is shown, the keyboard is hidden,
 * and the login screen starts as the root of a fresh task while this screen finishes. On failure,
 * ErrorManager handles the response.
 */
package com.b2c.module.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.util.AppUtils;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.google.android.material.button.MaterialButton;

public class ResetPasswordActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;

    @BindView(R.id.button_reset_password)
    MaterialButton buttonResetPassword;


    @BindView(R.id.root)
    ConstraintLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must follow setContentView, because it looks the annotated views up in the
        // inflated layout. Until then every bound field is null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button_reset_password)
    void resetPasswordTapped() {

        String password = editPassword.getText().toString();
        String confirmPassword = editConfirmPassword.getText().toString();

        // When validation fails it has already shown its own message, so nothing else happens here
        // and no request is sent.
        if (validate(password, confirmPassword)) {
            changePassword(password);
        }

    }

    private void changePassword(String password) {

        ProgressHelper.start(this);
        DataManager.getInstance().changePassword(password, MessageResponse.class,
                new DataManager.DataManagerListener<MessageResponse>() {
                    @Override
                    public void onSuccess(MessageResponse response) {
                        ProgressHelper.stop();
                        SnackBarHelper.show(root, response.getMessage());
                        AppUtils.hideKeyboard(ResetPasswordActivity.this);
                        Intent mIntent = new Intent(ResetPasswordActivity.this,
                                LoginActivity.class);
                        // CLEAR_TASK together with NEW_TASK removes every activity in the current
                        // task, so pressing back from login cannot return to this screen.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mIntent);
                        finish();
                    }

                    @Override
                    public void onError(Object response) {
                        ProgressHelper.stop();
                        new ErrorManager(ResetPasswordActivity.this, root,
                                response).handleErrorResponse();
                    }
                });

    }

    /**
     * Checks run in order and stop at the first failure, showing one snackbar each. The confirm
     * field is only checked after the password passes. The length rule is inclusive 6 to 16
     * characters: "abc12" (5) fails, "abc123" (6) passes, and a 17-character entry fails.
     */
    private boolean validate(String password, String confirmPassword) {

        if (TextUtils.isEmpty(password)) {
            SnackBarHelper.show(root,getString(R.string.enter_Password));
            return false;
        } else if(password.length()<6 || password.length() > 16){
            SnackBarHelper.show(root,getString(R.string.error_pass_min));
            return false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            SnackBarHelper.show(root,getString(R.string.enter_Confirm_Password));
            return false;
        } else if (!TextUtils.equals(password, confirmPassword)) {
            SnackBarHelper.show(root,getString(R.string.password_Must_Be_Same));
            return false;
        }
        return true;
    }
}
