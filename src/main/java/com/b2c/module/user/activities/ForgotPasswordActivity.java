/*
 * Collects a mobile number and country calling code and sends them with the device's push token as
 * a forgot-password request, then opens OTP verification on success. The country code text comes
 * from two sources. One is onFetched, which fills it from the device location through
 * LocationBaseActivity; the other is SelectCountryActivity, when the user picks a code. The
 * submitted MobileData is kept in a field so the OTP screen receives the same object that was
 * sent.
 */
package com.b2c.module.user.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.b2c.module.common.LocationBaseActivity;
import com.b2c.module.location.LocationHelper;
import com.b2c.util.AppPreference;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.util.ValidationHelper;

public class ForgotPasswordActivity extends LocationBaseActivity implements AppConstants,
        LocationBaseActivity.OnCountryCodeListener {
    /**
     * Request code that onActivityResult matches to accept a country picked in
     * SelectCountryActivity.
     */
    private static final int COUNTRY_CODE_REQUEST = 1001;

    @BindView(R.id.text_country_code)
    TextView textCountryCode;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.root)
    ConstraintLayout root;

    /**
     * Set just before the request is sent and read again by navigateToOtp after success.
     */
    private MobileData mobileData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        // Registers this activity with the base class through the OnCountryCodeListener interface,
        // whose onFetched method fills the country code text.
        setCallBack(this);

        AppUtils.showDrawableStartAndEnd(this, textCountryCode, R.string.mobile_font,
                R.string.down_arrow_font, R.color.colorBlueEdit, R.color.colorBlueEdit);
    }

    @OnClick(R.id.layout_country_code)
    void countryCodeTapped() {
        startActivityForResult(new Intent(this, SelectCountryActivity.class), COUNTRY_CODE_REQUEST);
    }

    @OnClick(R.id.button_send_otp)
    void sendOtpTapped() {
        // Connectivity is checked before validation, so an offline user sees the internet error
        // even if the number is empty.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }

        String mobile = editMobile.getText().toString();
        if (validate(mobile)) {
            mobileData = new MobileData();
            mobileData.setMobile(mobile);
            // Sends whatever the label currently shows, whether from location, from the picker, or
            // the layout's initial text.
            mobileData.setCountryCode(textCountryCode.getText().toString());
            mobileData.setFcmToken(AppPreference.getAppPreference(this).getString("pref_device_token"));
            forgotPassword(mobileData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == COUNTRY_CODE_REQUEST) {
            CountryCodeData countryCodeData
                    = (CountryCodeData) data.getSerializableExtra("data");
            // Only the calling code is copied into the label; other fields of the picked country
            // are not kept.
            textCountryCode.setText(countryCodeData.getCallingCode());
        }
    }

    private boolean validate(String mobile) {
        // Checks run in order: an empty field shows the enter prompt, and a non-empty value
        // failing ValidationHelper.isValidMobile shows the valid-number prompt. The first failure
        // returns false.
        if (TextUtils.isEmpty(mobile)) {
            SnackBarHelper.show(editMobile, getString(R.string.enter_Mobile));
            return false;
        }
        if (!ValidationHelper.isValidMobile(mobile)) {
            SnackBarHelper.show(editMobile, getString(R.string.enter_valid_Mobile));
            return false;
        }

        return true;
    }

    private void forgotPassword(MobileData mobileData) {
        ProgressHelper.start(this);
        DataManager.getInstance().forgotPassword(mobileData, MessageResponse.class,
                new DataManager.DataManagerListener<MessageResponse>() {
                    @Override
                    public void onSuccess(MessageResponse response) {
                        ProgressHelper.stop();
                        // This screen is not finished, so Back from OTP verification returns here
                        // with the number still entered.
                        navigateToOtp();
                    }

                    @Override
                    public void onError(Object message) {
                        ProgressHelper.stop();
                        new ErrorManager(ForgotPasswordActivity.this, root, message)
                                .handleErrorResponse();
                    }
                });
    }

    @Override
    public void onFetched(Location location) {
        // Replaces the label with the code derived from the location, and can overwrite a code the
        // user already picked if it arrives later.
        textCountryCode.setText(LocationHelper.getCountryCodeByLocation(location));
    }

    public void navigateToOtp() {
        Intent intent = new Intent(this, OtpVerificationActivity.class);
        intent.putExtra("data", mobileData);
        // The FORGOTPASSWORD screen type lets OtpVerificationActivity tell this flow apart from
        // others that reuse the same screen.
        intent.putExtra("screen_type", ScreenType.FORGOTPASSWORD);
        startActivity(intent);
    }
}
