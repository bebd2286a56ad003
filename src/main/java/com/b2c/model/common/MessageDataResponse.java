/*
 * Server answer holding a Message string and an EventData; only the event has a getter, so the
 * message cannot be read.
 */
package com.b2c.model.common;

import com.b2c.model.addEvent.EventData;
import com.google.gson.annotations.SerializedName;

public class MessageDataResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private EventData data;

    public EventData getData() {
        return data;
    }
}
