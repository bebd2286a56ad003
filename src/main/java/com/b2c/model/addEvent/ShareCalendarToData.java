/*
 * Lists the connected user ids a calendar share applies to, plus an integer share status, under
 * ConnectUserIds and CalendarShareStatus.
 */
package com.b2c.model.addEvent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareCalendarToData  implements Serializable {
    /**
     * Has no initial value, so it stays null unless set or present in the JSON; the setter keeps
     * the caller's list reference.
     */
    @SerializedName("ConnectUserIds")
    private ArrayList<String>connectuserIds;
    @SerializedName("CalendarShareStatus")
    private int calendarShareStatus;

    public ArrayList<String> getConnectuserIds() {
        return connectuserIds;
    }

    public void setConnectuserIds(ArrayList<String> connectuserIds) {
        this.connectuserIds = connectuserIds;
    }

    public int getCalendarShareStatus() {
        return calendarShareStatus;
    }

    public void setCalendarShareStatus(int calendarShareStatus) {
        this.calendarShareStatus = calendarShareStatus;
    }
}
