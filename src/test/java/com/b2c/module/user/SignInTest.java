/*
 * Drives sign-in from the intro and login screens for a verified and an unverified account. For
 * each, it checks the screen reached, the OTP intent extras, the backend account via api and the
 * preference flags. In the verified case, mobile and password lead straight to home. In the
 * unverified case, the same login is routed to OTP in LOGIN mode, where a resent code verifies the
 * account and also marks the app as logged in.
 */
package com.b2c.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.b2c.R;
import com.b2c.common.ScreenType;
import com.b2c.model.otpVerification.MobileData;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.intro.activity.IntroActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.module.user.activities.OtpVerificationActivity;
import com.b2c.module.user.activities.UploadProfilePicActivity;
import com.b2c.util.AppPreference;

import org.junit.Test;

public class SignInTest extends AccountTestCase {

    @Test
    public void introSignInWithMobileAndPasswordOpensHome() {
        String mobile = uniqueMobile();
        // The account is created already verified with this password, so the login below should
        // skip OTP and open home.
        api.addVerifiedUser("Asha Rao", "+91", mobile, "secret12");

        IntroActivity intro = start(IntroActivity.class, new Intent());
        ((ViewPager) intro.findViewById(R.id.container)).setCurrentItem(2);
        click(intro.findViewById(R.id.button_sign_in));
        LoginActivity login = start(LoginActivity.class, next(intro, LoginActivity.class));
        type(login, R.id.edit_mobile_no, mobile);
        type(login, R.id.edit_password, "secret12");
        click(login.findViewById(R.id.button_continue));

        next(login, NewHomeActivity.class);
        AppPreference preference = AppPreference.getAppPreference(login);
        assertTrue(preference.getBoolean("is_loged_in"));
        assertEquals(mobile, api.user(mobile).get("Mobile").getAsString());
        // The stored user data is read as a raw string here, and it must include the account's
        // name.
        assertTrue(preference.getString("pref_user_data").contains("Asha Rao"));
    }

    @Test
    public void unverifiedAccountIsSentToOtpInLoginModeWhereAResentOtpVerifiesIt() {
        String mobile = uniqueMobile();
        // An unverified account with the same password makes the identical login go to OTP instead
        // of home.
        registerUnverified("Ben Ode", mobile, "secret12");

        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.edit_mobile_no, mobile);
        type(login, R.id.edit_password, "secret12");
        click(login.findViewById(R.id.button_continue));

        Intent toOtp = next(login, OtpVerificationActivity.class);
        // This must be LOGIN, unlike the REGISTER mode that sign-up sends. The MobileData extra
        // must carry the number that was typed.
        assertEquals(ScreenType.LOGIN, toOtp.getSerializableExtra("screen_type"));
        assertEquals(mobile, ((MobileData) toOtp.getSerializableExtra("data")).getMobile());

        OtpVerificationActivity otp = start(OtpVerificationActivity.class, toOtp);
        assertTrue(text(otp, R.id.text_otp_desc_label).contains(mobile));
        // The resend link is hidden when the screen opens. It is clicked only after
        // waitTwoMinutes.
        assertEquals(View.GONE, otp.findViewById(R.id.text_resend).getVisibility());
        waitTwoMinutes();
        // The first code is kept so that waitFor can wait for a new one. The resent code, not the
        // first, then verifies the account.
        String first = api.lastOtp(mobile);
        click(otp.findViewById(R.id.text_resend));
        waitFor(() -> !first.equals(api.lastOtp(mobile)));

        type(otp, R.id.edit_otp, api.lastOtp(mobile));
        click(otp.findViewById(R.id.button_next));
        next(otp, UploadProfilePicActivity.class);
        assertTrue(api.user(mobile).get("IsAccountVerified").getAsBoolean());
        // In LOGIN mode, a correct OTP also sets the logged-in flag.
        assertTrue(AppPreference.getAppPreference(otp).getBoolean("is_loged_in"));
    }
}
