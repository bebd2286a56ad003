/*
 * Collects name, email, phone, password and terms consent for sign-up, sends them to the register
 * call, and then hands the phone details to the OTP screen. The calling code beside the phone
 * field can be filled from the location the base activity delivers to onFetched, or from the
 * result of SelectCountryActivity. Whatever that text holds when next is tapped is what gets sent.
 * The request built in callRegister is kept in a field because navigateToOTP reads the mobile
 * number and country code from it after the server replies.
 */
package com.b2c.module.user.activities;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.ScreenType;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.countryCode.CountryCodeData;
import com.b2c.model.otpVerification.MobileData;
import com.b2c.model.register.RegisterRequest;
import com.b2c.module.common.LocationBaseActivity;
import com.b2c.module.location.LocationHelper;
import com.b2c.util.AppPreference;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.IntentHelper;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.util.ValidationHelper;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

/**
 * Register Activity
 */
public class RegisterActivity extends LocationBaseActivity implements AppConstants, LocationBaseActivity.OnCountryCodeListener {


    /**
     * Request code that onActivityResult matches to recognise the country picker's result.
     */
    private static final int COUNTRY_CODE_REQUEST = 1001;
    @BindView(R.id.button_create_account)
    MaterialButton buttonNext;
    @BindView(R.id.text_country_code)
    TextView textCountryCode;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.text_sign_in)
    TextView textSignIn;

    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.edit_mobile_no)
    EditText editMobile;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.check_terms_and_condition)
    CheckBox checkTermsAndConditions;

    /**
     * Set by callRegister and read by navigateToOTP; it stays null until a register attempt is
     * made.
     */
    private RegisterRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Registers this activity for the base class's location callback, which arrives in
        // onFetched.
        setCallBack(this);
        showSignInText();
        AppUtils.showDrawableStartAndEnd(this, textCountryCode, R.string.mobile_font, R.string.down_arrow_font, R.color.colorBlueEdit, R.color.colorBlueEdit);
    }

    @OnClick(R.id.button_create_account)
    public void onNextTapped() {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        // Name, email and mobile are trimmed but the password is not, so leading or trailing
        // spaces count toward its length.
        String userName = editUserName.getText().toString().trim();
        String email = editEmail.getText().toString().trim();
        String mobile = editMobile.getText().toString().trim();
        String password = editPassword.getText().toString();
        // Sent exactly as displayed, whether the location or the picker last set it.
        String countryCode = textCountryCode.getText().toString();

        if (validate(userName, email, mobile, password))
            callRegister(userName, email, countryCode, mobile, password);
    }


    @OnClick(R.id.text_country_code)
    void countryCodeTapped() {
        startActivityForResult(new Intent(this, SelectCountryActivity.class), COUNTRY_CODE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass, so cancelling the picker leaves the current code unchanged.
        if (resultCode == RESULT_OK && requestCode == COUNTRY_CODE_REQUEST && data != null) {
            CountryCodeData countryCodeData = (CountryCodeData) data.getSerializableExtra("data");
            textCountryCode.setText(countryCodeData.getCallingCode());
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a single snackbar, so
     * the user sees one message at a time.
     */
    private boolean validate(String userName, String email, String mobile, String password) {
        if (TextUtils.isEmpty(userName)) {
            SnackBarHelper.show(editUserName, getString(R.string.enter_Name));
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            SnackBarHelper.show(editUserName, getString(R.string.enter_Email));
            return false;
        }
        if (!ValidationHelper.isValidEmail(email)) {
            SnackBarHelper.show(editUserName, getString(R.string.enter_Valid_Email));
            return false;
        }
        if (TextUtils.isEmpty(mobile)) {
            SnackBarHelper.show(editMobile, getString(R.string.enter_Mobile));
            return false;
        }
        if (!ValidationHelper.isValidMobile(mobile)) {
            SnackBarHelper.show(editMobile, getString(R.string.enter_valid_Mobile));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            SnackBarHelper.show(editUserName, getString(R.string.enter_Password));
            return false;
        }
        // Accepts 6 to 16 characters inclusive: a 5-character password is rejected, 16 is accepted
        // and 17 is rejected.
        if (password.length() < 6 || password.length() > 16) {
            SnackBarHelper.show(editUserName, getString(R.string.error_pass_min));
            return false;
        }
        // Consent is checked last, only after every field check has passed.
        if (!checkTermsAndConditions.isChecked()) {
            SnackBarHelper.show(editUserName, "Please accept the terms & conditions.");
            return false;
        }
        return true;
    }

    private void callRegister(String userName, String email, String countryCode, String mobile, String password) {
        request = new RegisterRequest();
        request.setName(userName);
        request.setEmail(email);
        request.setCountryCode(countryCode);
        request.setMobile(mobile);
        request.setPassword(password);
        // The request takes a list of push tokens; this list holds one entry, the token stored
        // under "pref_device_token".
        ArrayList<String> list = new ArrayList<>();
        list.add(AppPreference.getAppPreference(this).getString("pref_device_token"));
        request.setFcmTokens(list);

        ProgressHelper.start(this);
        DataManager.getInstance().register(request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                SnackBarHelper.show(root, response.getMessage());
                // Moves to the OTP screen only on success; on error the user stays here and
                // ErrorManager reports the problem.
                navigateToOTP();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(RegisterActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    @Override
    public void onFetched(Location location) {
        // Fills the code text from the fetched location.
        textCountryCode.setText(LocationHelper.getCountryCodeByLocation(location));
    }

    public void navigateToOTP() {
        Intent intent = new Intent(this, OtpVerificationActivity.class);
        // CLEAR_TASK together with NEW_TASK starts the OTP screen as the only activity in a fresh
        // task, so back cannot return to registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // REGISTER makes the OTP screen send otpFor 2 and open the profile picture upload after
        // verification.
        intent.putExtra("screen_type", ScreenType.REGISTER);
        MobileData mobileData = new MobileData();
        mobileData.setMobile(request.getMobile());
        mobileData.setFcmToken(AppPreference.getAppPreference(this).getString("pref_device_token"));
        mobileData.setCountryCode(request.getCountryCode());
        intent.putExtra("data", mobileData);
        startActivity(intent);
        finish();
    }

    private void showSignInText() {
        // Builds the sign-in prompt in three colored parts, using span offsets measured on the
        // text appended so far.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        spannableStringBuilder.append("Do you have account?");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableStringBuilder.length(), 0);
        spannableStringBuilder.append(" Sign In");
        // Offset 20 is the length of "Do you have account?", so this span covers " Sign In", which
        // ends at index 28.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPinkRed)), 20, spannableStringBuilder.length(), 0);
        spannableStringBuilder.append(" instead.");
        // Offset 29 is the first letter after the space that starts " instead.", so this span
        // covers "instead.".
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 29, spannableStringBuilder.length(), 0);
        textSignIn.setText(spannableStringBuilder);
    }

    @OnClick(R.id.text_sign_in)
    void onSignInTapped() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Clears the task so that login becomes the only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    @OnClick(R.id.text_terms_and_conditions)
    void onTermsAndConditionTapped() {
        // The browser intent is started only when one is returned. It is built twice: once for the
        // check and once to start it.
        if(IntentHelper.getBrowserIntent("https://www.terms-site.example/terms/index") != null)
        startActivity(IntentHelper.getBrowserIntent("https://www.terms-site.example/terms/index"));
    }
}
