package com.b2c.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthData implements Serializable {

    @SerializedName("Token")
    private String token;

    public String getToken() {
        return token;
    }
}
