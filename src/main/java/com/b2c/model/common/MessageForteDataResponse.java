/*
 * Gson-read server answer pairing a Message text with one ForteAndObejectiveData item; both are
 * read-only and either is null when its key is absent.
 */
package com.b2c.model.common;

import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.google.gson.annotations.SerializedName;

public class MessageForteDataResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private ForteAndObejectiveData data;

    public String getMessage() {
        return message;
    }

    public ForteAndObejectiveData getData() {
        return data;
    }
}
