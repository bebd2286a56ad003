/*
 * Checks that the account screens stop at bad input or a server refusal instead of moving on. Each
 * test sets up the account through api or registerUnverified, starts one screen with a crafted
 * Intent, types into its fields and clicks its button, then reads the latest snackbar and the next
 * started activity. A refusal is proven only when the expected snackbar text appears and
 * nextStarted returns null. Where it matters, the test also checks that the stored sign-in flag or
 * the server's own user record is unchanged. The forgot-password test instead checks the extras of
 * the Intent the screen starts.
 */
package com.b2c.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.b2c.R;
import com.b2c.common.ScreenType;
import com.b2c.model.otpVerification.MobileData;
import com.b2c.module.user.activities.ForgotPasswordActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.module.user.activities.OtpVerificationActivity;
import com.b2c.module.user.activities.RegisterActivity;
import com.b2c.module.user.activities.ResetPasswordActivity;
import com.b2c.util.AppPreference;

import org.junit.Test;

/** Wrong input and the server's refusals on the account screens. */
public class AccountRulesTest extends AccountTestCase {

    @Test
    public void wrongPasswordShowsTheServersMessageAndSignsNobodyIn() {
        String mobile = uniqueMobile();
        api.addVerifiedUser("Hana Sato", "+91", mobile, "secret12");
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.edit_mobile_no, mobile);
        // The password differs from the stored one only in its last character, so the account
        // exists and only the password check can fail.
        type(login, R.id.edit_password, "secret13");
        click(login.findViewById(R.id.button_continue));

        // The server's answer arrives later, so the snackbar is polled until it shows; snackbar
        // idles the main looper on each poll.
        waitFor(() -> snackbar(login) != null);
        assertEquals("The mobile number or password is not correct.", snackbar(login));
        // No activity may have been started, and is_loged_in must still be false, so no session
        // was kept.
        assertNull(nextStarted(login));
        assertFalse(AppPreference.getAppPreference(login).getBoolean("is_loged_in"));
    }

    @Test
    public void wrongOtpIsRefusedAndTheNumberStaysUnverified() {
        String mobile = uniqueMobile();
        registerUnverified("Ivan Petrov", mobile, "secret12");
        OtpVerificationActivity otp = start(OtpVerificationActivity.class, otpIntent(ScreenType.REGISTER, mobile));
        // Picks whichever of two six-digit codes differs from the last one the server issued, so
        // the typed code can never match: if the real code is 000000, 111111 is typed, otherwise
        // 000000.
        String wrong = api.lastOtp(mobile).equals("000000") ? "111111" : "000000";
        type(otp, R.id.edit_otp, wrong);
        click(otp.findViewById(R.id.button_next));

        waitFor(() -> snackbar(otp) != null);
        assertEquals("The OTP you entered is not valid.", snackbar(otp));
        assertNull(nextStarted(otp));
        // The server's own record must still say unverified, so a refusal shown only on the screen
        // would not pass.
        assertFalse(api.user(mobile).get("IsAccountVerified").getAsBoolean());
    }

    @Test
    public void forgotPasswordForAnUnverifiedNumberGoesToItsOtp() {
        String mobile = uniqueMobile();
        registerUnverified("Jon Berg", mobile, "secret12");
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, new Intent());
        type(forgot, R.id.edit_mobile, mobile);
        click(forgot.findViewById(R.id.button_send_otp));

        // next waits for the started activity and fails unless it is the OTP screen; its extras
        // must carry the FORGOTPASSWORD type and the typed number.
        Intent toOtp = next(forgot, OtpVerificationActivity.class);
        assertEquals(ScreenType.FORGOTPASSWORD, toOtp.getSerializableExtra("screen_type"));
        assertEquals(mobile, ((MobileData) toOtp.getSerializableExtra("data")).getMobile());
    }

    @Test
    public void emptyOrUnfinishedFormsAreStoppedOnTheirScreen() {
        // These snackbars are read right after each click with no waitFor, and snackbar only idles
        // the main looper, so each rule must be checked on the device without waiting on a server
        // reply.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.edit_mobile_no, uniqueMobile());
        click(login.findViewById(R.id.button_continue));
        assertEquals("Please enter your password.", snackbar(login));

        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, new Intent());
        click(forgot.findViewById(R.id.button_send_otp));
        assertEquals("Please enter your mobile number.", snackbar(forgot));

        RegisterActivity register = start(RegisterActivity.class, new Intent());
        type(register, R.id.edit_user_name, "Kim Noor");
        type(register, R.id.edit_email, "kim@example.com");
        type(register, R.id.edit_mobile_no, uniqueMobile());
        type(register, R.id.edit_password, "secret12");
        // Every field is filled but the terms box is unticked, so the terms rule is the only one
        // that can stop the form.
        click(register.findViewById(R.id.button_create_account));
        assertEquals("Please accept the terms & conditions.", snackbar(register));
        click(register.findViewById(R.id.check_terms_and_condition));
        // With the box now ticked, a five-character password falls below the 6-to-16 range and is
        // the only rule left failing.
        type(register, R.id.edit_password, "short");
        click(register.findViewById(R.id.button_create_account));
        assertEquals("The password must have 6 to 16 characters.", snackbar(register));

        // The OTP screen opened for the sign-in flow, with its code field left empty.
        OtpVerificationActivity otp = start(OtpVerificationActivity.class, otpIntent(ScreenType.LOGIN, uniqueMobile()));
        click(otp.findViewById(R.id.button_next));
        assertEquals("Please enter the OTP.", snackbar(otp));

        ResetPasswordActivity reset = start(ResetPasswordActivity.class, new Intent());
        // The two passwords differ only in their last digit.
        type(reset, R.id.edit_password, "newpass22");
        type(reset, R.id.edit_confirm_password, "newpass23");
        click(reset.findViewById(R.id.button_reset_password));
        assertEquals("The passwords do not match.", snackbar(reset));

        // Lastly, none of the five screens may have started another activity.
        for (android.app.Activity screen : new android.app.Activity[]{login, forgot, register, otp, reset}) {
            assertNull(nextStarted(screen));
        }
    }

    /** The OTP screen as the sign-in and sign-up screens open it. */
    private static Intent otpIntent(ScreenType screenType, String mobile) {
        // Builds the extras the OTP screen reads: screen_type carries the ScreenType, and data
        // carries a MobileData with the number and the +91 country code that the other helpers
        // also use.
        MobileData data = new MobileData();
        data.setMobile(mobile);
        data.setCountryCode("+91");
        return new Intent().putExtra("screen_type", screenType).putExtra("data", data);
    }
}
