/*
 * Gson-read notification entry: its text, its date as a string, and the organiser it concerns,
 * each null when absent.
 */
package com.b2c.model.notification;

import com.b2c.model.addEvent.OrganiserData;
import com.google.gson.annotations.SerializedName;

public class NotificationData {

    @SerializedName("NotificationFeed")
    private String notificationFeed;
    @SerializedName("NotificationDate")
    private String notificationDate;
    /**
     * The JSON key is Organiser while the Java name is organiserData; Gson matches by the
     * annotation.
     */
    @SerializedName("Organiser")
    private OrganiserData organiserData;

    public String getNotificationFeed() {
        return notificationFeed;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public OrganiserData getOrganiserData() {
        return organiserData;
    }
}
