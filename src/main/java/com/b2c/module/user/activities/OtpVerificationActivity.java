/*
 * Runs the one-time-code step that follows login, registration or password recovery. The caller
 * passes the flow as the "screen_type" extra and the phone details as the "data" extra. onCreate
 * reads both and starts a two-minute countdown that keeps the resend link hidden until it ends.
 * Tapping next sends the typed code to the validate call for that flow. On success, the returned
 * user data and auth token are saved in AppPreference, and then showNextScreen opens the following
 * screen and closes this one. A successful resend restarts the countdown, and onDestroy cancels
 * the current timer.
 */
package com.b2c.module.user.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.ScreenType;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.otpVerification.MobileData;
import com.b2c.model.otpVerification.OtpVerificationRequest;
import com.b2c.model.user.UserData;
import com.b2c.util.AppPreference;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;

/**
 * Otp Verification Activity
 */
public class OtpVerificationActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.edit_otp)
    EditText editOtp;
    @BindView(R.id.root)
    CoordinatorLayout root;
    @BindView(R.id.text_otp_label)
    TextView textOtpLabel;
    @BindView(R.id.text_otp_desc_label)
    TextView textOtpDescLabel;
    @BindView(R.id.text_otp)
    TextView textOtp;
    @BindView(R.id.text_resend)
    TextView textResend;

    /**
     * Flow type read from the intent. It picks the endpoint, the otpFor value and the next screen,
     * so every tap handler reads it.
     */
    private ScreenType screenType;
    /**
     * Phone details from the intent. The whole object is sent on resend, and its fields are copied
     * into each verification request.
     */
    private MobileData mobileData;
    /**
     * The latest countdown, kept so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        ButterKnife.bind(this);
        // Fills the description with fixed arguments first; getIntentData overwrites it when a
        // "data" extra is present.
        textOtpDescLabel.setText(getString(R.string.enter_otp_label, "+91","1234567890"));
        getIntentData();
        // Runs after getIntentData. CountDownTimer delivers its first tick as soon as it starts,
        // so the resend link is hidden straight away.
        showTimer();
    }
    
    private void getIntentData() {
        if (getIntent().hasExtra("screen_type"))
            screenType = (ScreenType) getIntent().getSerializableExtra("screen_type");
        if (getIntent().hasExtra("data")) {
            mobileData = (MobileData) getIntent().getSerializableExtra("data");
            // Replaces the token passed in with the one stored under "pref_device_token", so later
            // verification and resend requests carry the stored value.
            mobileData.setFcmToken(AppPreference.getAppPreference(this).getString("pref_device_token"));
            textOtpDescLabel.setText(getString(R.string.enter_otp_label, mobileData.getCountryCode(), mobileData.getMobile()));
        }
    }
    
    @OnClick(R.id.text_resend)
    void onResendTapped() {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        // Password recovery resends through its own endpoint with mobileData unchanged. Other
        // flows first set otpFor: 3 for LOGIN and 2 for anything else, such as REGISTER.
        if(screenType.equals(ScreenType.FORGOTPASSWORD)){
            resendForgotPasswordOTP();
        }else {
            mobileData.setOtpFor(screenType.equals(ScreenType.LOGIN) ? 3 : 2);
            resendOTP();
        }
    }
    
    @OnClick(R.id.button_next)
    void onNextTapped() {
        String otp = editOtp.getText().toString();
        // Only empty input is rejected here; no length or digit check is made, so any non-empty
        // text is sent.
        if (isValid(otp)) {
            verifyOTP(otp);
        }
    }
    
    private void verifyOTP(String otp) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        OtpVerificationRequest otpVerificationRequest = new OtpVerificationRequest();
        otpVerificationRequest.setMobile(mobileData.getMobile());
        otpVerificationRequest.setCountryCode(mobileData.getCountryCode());
        otpVerificationRequest.setFcmToken(mobileData.getFcmToken());
        otpVerificationRequest.setOtp(otp);

        // The progress indicator started here is stopped in both callbacks of whichever validate
        // call runs next.
        ProgressHelper.start(this);
        if (screenType.equals(ScreenType.FORGOTPASSWORD))
            validateForgotPasswordOTP(otpVerificationRequest);
        else {
            // Same otpFor rule as the resend path: 3 for LOGIN, 2 for any other flow that is not
            // recovery.
            otpVerificationRequest.setOtpFor(screenType.equals(ScreenType.LOGIN) ? 3 : 2);
            validateOTP(otpVerificationRequest);
        }
    }

    private void validateOTP(OtpVerificationRequest otpVerificationRequest) {
        DataManager.getInstance().validateOTP(otpVerificationRequest, UserData.class, new DataManager.DataManagerListener<UserData>() {
            @Override
            public void onSuccess(UserData response) {
                ProgressHelper.stop();
                // Both values are written before showNextScreen runs, so the screen that opens
                // next already finds the session saved.
                AppPreference.getAppPreference(OtpVerificationActivity.this).putObject("pref_user_data", response);
                AppPreference.getAppPreference(OtpVerificationActivity.this).putString("pref_auth_token", response.getAuthData().getToken());
                showNextScreen();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(OtpVerificationActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    private void validateForgotPasswordOTP(OtpVerificationRequest otpVerificationRequest) {
        DataManager.getInstance().validateForgotPasswordOTP(otpVerificationRequest, UserData.class, new DataManager.DataManagerListener<UserData>() {
            @Override
            public void onSuccess(UserData response) {
                ProgressHelper.stop();
                // The recovery flow stores the same user data and token as the other flows before
                // moving on to the reset screen.
                AppPreference.getAppPreference(OtpVerificationActivity.this).putObject("pref_user_data", response);
                AppPreference.getAppPreference(OtpVerificationActivity.this).putString("pref_auth_token", response.getAuthData().getToken());
                showNextScreen();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(OtpVerificationActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they cannot update the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Maps the flow to its follow-up screen, then finishes this activity so it does not stay
     * underneath.
     */
    private void showNextScreen() {
        Intent intent = null;
        switch (screenType) {
            case LOGIN:
                // LOGIN and REGISTER both set the logged-in flag and open the profile picture
                // upload; FORGOTPASSWORD opens the reset screen without setting the flag.
                AppPreference.getAppPreference(this).putBoolean("is_loged_in", true);
                intent = new Intent(this, UploadProfilePicActivity.class);
                break;
            case REGISTER:
                AppPreference.getAppPreference(this).putBoolean("is_loged_in", true);
                intent = new Intent(this, UploadProfilePicActivity.class);
                break;
            case FORGOTPASSWORD:
                intent = new Intent(this, ResetPasswordActivity.class);
                break;
        }

        startActivity(intent);
        finish();
    }

    private boolean isValid(String otp) {
        if (TextUtils.isEmpty(otp)) {
            SnackBarHelper.show(editOtp, getString(R.string.enter_Otp));
            return false;
        }
        return true;
    }

    private void resendOTP() {
        ProgressHelper.start(this);
        // Sends the whole mobileData, including the otpFor and token set earlier. On success the
        // countdown restarts, which hides the resend link again.
        DataManager.getInstance().resendOTP(mobileData, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                showTimer();
                SnackBarHelper.show(root, response.getMessage());
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(OtpVerificationActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    private void resendForgotPasswordOTP() {
        ProgressHelper.start(this);
        // Same as resendOTP, but it calls the recovery endpoint and shows the server message as a
        // multiline snackbar.
        DataManager.getInstance().resendForgotPasswordOTP(mobileData, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                showTimer();
                SnackBarHelper.showMultiline(root, response.getMessage());
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(OtpVerificationActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    private void showTimer() {
        // Runs for 120000 ms with a tick every 1000 ms. Each tick passes the whole seconds left to
        // the formatter; for example, 95400 ms left gives 95.
        countDownTimer = new CountDownTimer(120000L, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                textOtp.setText("Resend OTP in " + SimpleDateFormatter.convertSecondsToMMSS(millisUntilFinished / 1000));
                textResend.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                // When the time runs out, the resend link reappears and the countdown text is
                // cleared.
                textResend.setVisibility(View.VISIBLE);
                textOtp.setText("");
            }
        }.start();
    }
}
