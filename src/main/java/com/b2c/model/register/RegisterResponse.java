/*
 * Holds the registration reply, which is an OTP string and how many minutes it stays valid.
 */
package com.b2c.model.register;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterResponse implements Serializable {

    @SerializedName("OTP")
    private String otp;
    /**
     * This is a primitive int, so it reads as 0 when the key is missing.
     */
    @SerializedName("OTPValidityInMinutes")
    private int otpValidityInMinutes;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public int getOtpValidityInMinutes() {
        return otpValidityInMinutes;
    }

    public void setOtpValidityInMinutes(int otpValidityInMinutes) {
        this.otpValidityInMinutes = otpValidityInMinutes;
    }
}
