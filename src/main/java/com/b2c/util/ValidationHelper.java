/*
 * Checks user-entered email, web address and mobile number text against Android's built-in
 * Patterns matchers.
 */
package com.b2c.util;

import android.util.Patterns;

public interface ValidationHelper {
    static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    static boolean isValidWebUrl(String webUrl) {
        return Patterns.WEB_URL.matcher(webUrl).matches();
    }

    /**
     * Rejects any '+' and any length outside 6 to 15 characters before the PHONE pattern runs, so
     * "12345" fails on length alone.
     */
    static boolean isValidMobile(String mobile) {
        if (mobile.contains("+")) {
            return false;
        } else if (!(mobile.length() >= 6 && mobile.length() <= 15)) {
            return false;
        } else {
            return Patterns.PHONE.matcher(mobile).matches();
        }
    }
}
