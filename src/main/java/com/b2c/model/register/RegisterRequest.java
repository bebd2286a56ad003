package com.b2c.model.register;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegisterRequest {

    @SerializedName("Name")
    private String name;
    @SerializedName("Email")
    private String email;
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Password")
    private String password;
    @SerializedName("FcmTokens")
    private ArrayList<String> fcmTokens;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFcmTokens(ArrayList<String> fcmTokens) {
        this.fcmTokens = fcmTokens;
    }
}
