/*
 * Wraps the one-time auth token sent under OneTimeAuthToken; Gson matches the key, so the field's
 * oneTypeAuthToken spelling has no effect on parsing.
 */
package com.b2c.model.calendar;

import com.google.gson.annotations.SerializedName;

public class CalendarOneTimeTokenData {

    @SerializedName("OneTimeAuthToken")
    private String oneTypeAuthToken;

    public String getOneTypeAuthToken() {
        return oneTypeAuthToken;
    }

    public void setOneTypeAuthToken(String oneTypeAuthToken) {
        this.oneTypeAuthToken = oneTypeAuthToken;
    }
}
