/*
 * Runs the whole forgot-password path for a verified account. The path goes from the sign-in
 * screen's link to the forgot-password screen, an OTP for the typed number, a resent OTP that is
 * entered, and a new password, and ends when signing in with that password reaches home. Each
 * screen is started by hand from the Intent the previous one launched, taken with next, which also
 * checks the target class.
 */
package com.b2c.module.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.b2c.R;
import com.b2c.common.ScreenType;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.user.activities.ForgotPasswordActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.module.user.activities.OtpVerificationActivity;
import com.b2c.module.user.activities.ResetPasswordActivity;

import org.junit.Test;

public class ForgotPasswordTest extends AccountTestCase {

    @Test
    public void forgotPasswordOtpAndResetThenSignInWithTheNewPassword() {
        String mobile = uniqueMobile();
        api.addVerifiedUser("Dana Cruz", "+91", mobile, "oldpass1");

        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.text_forgot_password));
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, next(login, ForgotPasswordActivity.class));
        type(forgot, R.id.edit_mobile, mobile);
        click(forgot.findViewById(R.id.button_send_otp));

        Intent toOtp = next(forgot, OtpVerificationActivity.class);
        assertEquals(ScreenType.FORGOTPASSWORD, toOtp.getSerializableExtra("screen_type"));
        OtpVerificationActivity otp = start(OtpVerificationActivity.class, toOtp);
        // The main looper is moved past the two-minute wait so the resend link shows; the first
        // code is noted before resending.
        waitTwoMinutes();
        String first = api.lastOtp(mobile);
        click(otp.findViewById(R.id.text_resend));
        // Waits until the server has issued a new code, so the code typed is the resent one rather
        // than the first.
        waitFor(() -> !first.equals(api.lastOtp(mobile)));
        type(otp, R.id.edit_otp, api.lastOtp(mobile));
        click(otp.findViewById(R.id.button_next));

        ResetPasswordActivity reset = start(ResetPasswordActivity.class, next(otp, ResetPasswordActivity.class));
        type(reset, R.id.edit_password, "newpass22");
        type(reset, R.id.edit_confirm_password, "newpass22");
        click(reset.findViewById(R.id.button_reset_password));

        // Reset must lead back to sign-in, where only the new password is used.
        LoginActivity again = start(LoginActivity.class, next(reset, LoginActivity.class));
        type(again, R.id.edit_mobile_no, mobile);
        type(again, R.id.edit_password, "newpass22");
        click(again.findViewById(R.id.button_continue));
        next(again, NewHomeActivity.class);
    }
}
