/*
 * Write-only Gson body carrying one address under the Email key.
 */
package com.b2c.model.profile;

import com.google.gson.annotations.SerializedName;

public class EmailVerifyData {

    @SerializedName("Email")
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
