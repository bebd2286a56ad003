/*
 * Gson-read reply holding only a Message string, separate from MessageResponse.
 */
package com.b2c.model.more;

import com.google.gson.annotations.SerializedName;

public class AppSettingResponse {

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
