/*
 * Holds the data for sharing one user's calendar: the user id, profile URL path, a share URL and a
 * base URL. Each is a string bound to its JSON key by SerializedName, and the class is
 * Serializable.
 */
package com.b2c.model.calendar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareCalendarURLData  implements Serializable {
    @SerializedName("UserId")
    private String userId;
    @SerializedName("ProfileUrlPath")
    private String profileUrlPath;
    /**
     * Stored as given; nothing here joins it with calendarBaseUrl or checks that either is a
     * well-formed URL.
     */
    @SerializedName("CalendarShareUrl")
    private String calendarShareUrl;
    @SerializedName("CalendarBaseUrl")
    private String calendarBaseUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProfileUrlPath() {
        return profileUrlPath;
    }

    public void setProfileUrlPath(String profileUrlPath) {
        this.profileUrlPath = profileUrlPath;
    }

    public String getCalendarShareUrl() {
        return calendarShareUrl;
    }

    public void setCalendarShareUrl(String calendarShareUrl) {
        this.calendarShareUrl = calendarShareUrl;
    }

    public String getCalendarBaseUrl() {
        return calendarBaseUrl;
    }

    public void setCalendarBaseUrl(String calendarBaseUrl) {
        this.calendarBaseUrl = calendarBaseUrl;
    }
}
