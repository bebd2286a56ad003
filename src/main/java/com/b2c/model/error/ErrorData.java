/*
 * One entry of the Errors list in a BaseData answer: a numeric code and its message, read by Gson.
 */
package com.b2c.model.error;

import com.google.gson.annotations.SerializedName;

public class ErrorData {

    @SerializedName("Code")
    private int code;
    @SerializedName("Message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
