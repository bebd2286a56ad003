/*
 * Holds one RSVP answer, with the event id as a string and the response as an integer code keyed
 * RSVPResponse; the response is 0 when the key is absent.
 */
package com.b2c.model.addEvent;

import com.google.gson.annotations.SerializedName;

public class RsvpData {
    @SerializedName("EventId")
    private String eventId;

    @SerializedName("RSVPResponse")
    private int rsvpResponse;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getRsvpResponse() {
        return rsvpResponse;
    }

    public void setRsvpResponse(int rsvpResponse) {
        this.rsvpResponse = rsvpResponse;
    }
}
