/*
 * Carries one proposed event slot to the server and back, mapped to JSON by Gson through the
 * SerializedName keys. A caller fills the event id, start and end dates and times, and the
 * invitees through setters. In the answer, which arrives as the Data of an
 * EventSlotDataMessageResponse, only the conflicting users are read back.
 */
package com.b2c.model.addEvent;

import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.user.UserData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventSlotData {

    @SerializedName("EventId")
    private String eventId;
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("Invitees")
    private ArrayList<ConnectUserData> invitees;
    /**
     * Only Gson fills this list, and it stays null when the answer has no ConflictsUsers key.
     */
    @SerializedName("ConflictsUsers")
    private ArrayList<UserData> conflictsUsers;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInvitees(ArrayList<ConnectUserData> invitees) {
        this.invitees = invitees;
    }

    public ArrayList<UserData> getConflictsUsers() {
        return conflictsUsers;
    }
}
