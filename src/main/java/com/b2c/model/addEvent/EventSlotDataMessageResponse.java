package com.b2c.model.addEvent;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the slot check: a null Message means the slot is free.
 */
public class EventSlotDataMessageResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private EventSlotData data;

    public String getMessage() {
        return message;
    }

    public EventSlotData getData() {
        return data;
    }
}
