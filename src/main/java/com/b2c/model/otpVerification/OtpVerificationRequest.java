package com.b2c.model.otpVerification;

import com.google.gson.annotations.SerializedName;

/**
 * The number being verified (MobileData) plus the code typed in.
 */
public class OtpVerificationRequest extends MobileData {

    @SerializedName("Otp")
    private String otp;

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
