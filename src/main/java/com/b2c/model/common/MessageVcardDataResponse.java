/*
 * Server answer whose Data is an int, read as 0 if absent; the Message has no getter.
 */
package com.b2c.model.common;

import com.google.gson.annotations.SerializedName;

public class MessageVcardDataResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private int data;

    public int getData() {
        return data;
    }
}
