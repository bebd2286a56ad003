/*
 * Covers the sign-up path and the email-verification notice. The first test goes from login to
 * registration, then to OTP entry, then to the profile photo screen. It reads the backend account
 * through api, keyed by the generated mobile number, before and after the OTP step. The second
 * test puts a user into the app's preferences with the logged-in flag false, opens the notice, and
 * checks that done turns the flag on.
 */
package com.b2c.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.b2c.R;
import com.b2c.common.ScreenType;
import com.b2c.model.user.UserData;
import com.b2c.module.user.activities.EmailVerifyActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.module.user.activities.OtpVerificationActivity;
import com.b2c.module.user.activities.RegisterActivity;
import com.b2c.module.user.activities.UploadProfilePicActivity;
import com.b2c.util.AppPreference;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RegisterTest extends AccountTestCase {

    @Test
    public void signUpThenResentOtpVerifiesTheNumberAndOpensProfilePhoto() {
        // Every later api lookup and OTP read in this test is keyed by this number.
        String mobile = uniqueMobile();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.text_sign_up));
        RegisterActivity register = start(RegisterActivity.class, next(login, RegisterActivity.class));

        type(register, R.id.edit_user_name, "Chen Li");
        type(register, R.id.edit_email, "chen@example.com");
        type(register, R.id.edit_mobile_no, mobile);
        type(register, R.id.edit_password, "secret12");
        click(register.findViewById(R.id.check_terms_and_condition));
        click(register.findViewById(R.id.button_create_account));

        Intent toOtp = next(register, OtpVerificationActivity.class);
        assertEquals(ScreenType.REGISTER, toOtp.getSerializableExtra("screen_type"));
        JsonObject user = api.user(mobile);
        assertEquals("Chen Li", user.get("Name").getAsString());
        // No country code is typed on the form, so "+91" must come from the app.
        assertEquals("+91", user.get("CountryCode").getAsString());
        // The account exists but stays unverified until the OTP step succeeds.
        assertFalse(user.get("IsAccountVerified").getAsBoolean());

        OtpVerificationActivity otp = start(OtpVerificationActivity.class, toOtp);
        waitTwoMinutes();
        String first = api.lastOtp(mobile);
        click(otp.findViewById(R.id.text_resend));
        waitFor(() -> !first.equals(api.lastOtp(mobile)));
        type(otp, R.id.edit_otp, api.lastOtp(mobile));
        click(otp.findViewById(R.id.button_next));

        next(otp, UploadProfilePicActivity.class);
        assertTrue(api.user(mobile).get("IsAccountVerified").getAsBoolean());
    }

    @Test
    public void emailVerifyNoticeNamesTheAddressAndDoneOpensProfilePhoto() {
        UserData me = signIn("Chen Li");
        me.setEmail("chen@example.com");
        AppPreference preference = AppPreference.getAppPreference(RuntimeEnvironment.getApplication());
        preference.putObject("pref_user_data", me);
        preference.putBoolean("is_loged_in", false);

        EmailVerifyActivity notice = start(EmailVerifyActivity.class, new Intent());
        assertTrue(text(notice, R.id.text_email_verification_message_label).contains("chen@example.com"));
        click(notice.findViewById(R.id.button_done));

        next(notice, UploadProfilePicActivity.class);
        assertTrue(preference.getBoolean("is_loged_in"));
    }
}
