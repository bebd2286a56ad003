/*
 * Phone-number payload for OTP calls: number and country code as separate strings, a device token
 * under FcmToken, and an int OtpFor code.
 */
package com.b2c.model.otpVerification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson also writes these fields for the subclass OtpVerificationRequest, because it includes
 * superclass fields when serializing.
 */
public class MobileData implements Serializable {

    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("FcmToken")
    private String fcmToken;
    /**
     * Has a setter only; left unset it is sent as 0.
     */
    @SerializedName("OtpFor")
    private int otpFor;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setOtpFor(int otpFor) {
        this.otpFor = otpFor;
    }
}
