/*
 * Login body sent through Gson: a mobile number and its country code kept as separate strings, the
 * password, and a device token.
 */
package com.b2c.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("Password")
    private String password;
    /**
     * The Java name deviceToken goes out under the JSON key FcmToken, so renaming the field does
     * not change the wire format.
     */
    @SerializedName("FcmToken")
    private String deviceToken;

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

    /**
     * The password has a setter but no getter, so once set it is only read by Gson during
     * serialization.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
