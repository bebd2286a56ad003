/*
 * Minimal Gson-read server answer holding only a Message string.
 */
package com.b2c.model.common;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
