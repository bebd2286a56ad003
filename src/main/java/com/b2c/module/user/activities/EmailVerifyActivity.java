/*
 * Shows a confirmation screen that includes the stored user's email address. On Done it records
 * the user as logged in and moves on to profile-picture upload.
 */
package com.b2c.module.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.model.user.UserData;
import com.b2c.util.AppPreference;

public class EmailVerifyActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.text_email_verification_message_label)
    TextView textMessage;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verify);
        ButterKnife.bind(this);
        updateUI();
    }

    /**
     * Reads the user saved under pref_user_data. If that user or its email is missing, the message
     * keeps the text from the layout, while the toolbar title is always set.
     */
    private void updateUI() {
        UserData userData
                = AppPreference.getAppPreference(this).
                getObject("pref_user_data", UserData.class);
        if (userData != null && !TextUtils.isEmpty(userData.getEmail())) {
            textMessage.setText(getString(R.string.email_verification_message, userData.getEmail()));
        }
        textToolbarTitle.setText(getString(R.string.email_verification));
    }

    @OnClick(R.id.button_done)
    void onDoneTapped() {
        // The logged-in flag is written before leaving, so later launches can skip this step.
        // finish() drops this screen from the back stack.
        AppPreference.getAppPreference(this).putBoolean("is_loged_in", true);
        startActivity(new Intent(this, UploadProfilePicActivity.class));
        finish();
    }
}
