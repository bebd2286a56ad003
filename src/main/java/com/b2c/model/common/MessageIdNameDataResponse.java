/*
 * Gson-read server answer carrying a Message text and one IdNameData record, both read-only and
 * null when missing from the JSON.
 */
package com.b2c.model.common;

import com.b2c.model.profile.IdNameData;
import com.google.gson.annotations.SerializedName;

public class MessageIdNameDataResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private IdNameData data;

    public String getMessage() {
        return message;
    }

    public IdNameData getData() {
        return data;
    }
}
