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
import com.b2c.model.countryCode.CountryCodeData;
import com.b2c.model.login.LoginRequest;
import com.b2c.model.otpVerification.MobileData;
import com.b2c.model.user.UserData;
import com.b2c.module.common.LocationBaseActivity;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.location.LocationHelper;
import com.b2c.util.AppPreference;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.util.ValidationHelper;

/**
 * Sign in with calling code, mobile number and password. An account whose OTP was never verified
 * (error 102) is sent to OTP verification in login mode.
 */
public class LoginActivity extends LocationBaseActivity implements AppConstants, LocationBaseActivity.OnCountryCodeListener {

    private static final int COUNTRY_CODE_REQUEST = 1001;

    @BindView(R.id.edit_mobile_no)
    EditText editMobile;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.text_country_code)
    TextView textCountryCode;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.text_sign_up)
    TextView textSignUp;

    private LoginRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setCallBack(this);
        AppUtils.showDrawableStartAndEnd(this, textCountryCode, R.string.mobile_font, R.string.down_arrow_font, R.color.colorBlueEdit, R.color.colorBlueEdit);
    }

    @OnClick(R.id.text_country_code)
    void countryCodeTapped() {
        startActivityForResult(new Intent(this, SelectCountryActivity.class), COUNTRY_CODE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == COUNTRY_CODE_REQUEST && data != null) {
            CountryCodeData countryCodeData = (CountryCodeData) data.getSerializableExtra("data");
            textCountryCode.setText(countryCodeData.getCallingCode());
        }
    }

    @Override
    public void onFetched(Location location) {
        textCountryCode.setText(LocationHelper.getCountryCodeByLocation(location));
    }

    @OnClick(R.id.text_sign_up)
    void onCreateNewTapped() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.text_forgot_password)
    void forgotPasswordTapped() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @OnClick(R.id.button_continue)
    void loginTapped() {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        String mobile = editMobile.getText().toString().trim();
        // As on registration, the password is sent as typed.
        String password = editPassword.getText().toString();
        String countryCode = textCountryCode.getText().toString();

        if (validate(mobile, password))
            callLogin(countryCode, mobile, password);
    }

    private boolean validate(String mobile, String password) {
        if (TextUtils.isEmpty(mobile)) {
            SnackBarHelper.show(editMobile, getString(R.string.enter_Mobile));
            return false;
        }
        if (!ValidationHelper.isValidMobile(mobile)) {
            SnackBarHelper.show(editMobile, getString(R.string.enter_valid_Mobile));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            SnackBarHelper.show(editPassword, getString(R.string.enter_Password));
            return false;
        }
        return true;
    }

    private void callLogin(String countryCode, String mobile, String password) {
        // Kept in a field: navigateToOtp reads the number and code from it after an error 102.
        request = new LoginRequest();
        request.setCountryCode(countryCode);
        request.setMobile(mobile);
        request.setPassword(password);
        request.setDeviceToken(AppPreference.getAppPreference(this).getString("pref_device_token"));

        ProgressHelper.start(this);
        DataManager.getInstance().login(request, UserData.class, new DataManager.DataManagerListener<UserData>() {
            @Override
            public void onSuccess(UserData response) {
                ProgressHelper.stop();
                AppPreference appPreference = AppPreference.getAppPreference(LoginActivity.this);
                appPreference.putObject("pref_user_data", response);
                appPreference.putString("pref_auth_token", response.getAuthData().getToken());
                appPreference.putBoolean("is_loged_in", true);

                Intent intent = new Intent(LoginActivity.this, NewHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(LoginActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    /**
     * Called by ErrorManager on error 102 (OTP not verified yet).
     */
    public void navigateToOtp() {
        Intent intent = new Intent(this, OtpVerificationActivity.class);
        // LOGIN makes the OTP screen send otpFor 3.
        intent.putExtra("screen_type", ScreenType.LOGIN);
        MobileData mobileData = new MobileData();
        mobileData.setMobile(request.getMobile());
        mobileData.setCountryCode(request.getCountryCode());
        mobileData.setFcmToken(AppPreference.getAppPreference(this).getString("pref_device_token"));
        intent.putExtra("data", mobileData);
        startActivity(intent);
    }
}
