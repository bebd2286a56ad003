/*
 * Gson-read news-feed row holding one notification and two lists, suggested users and events. Only
 * the key can be set, so a row made on the device carries a label and no payload.
 */
package com.b2c.model.home;

import com.b2c.model.addEvent.EventData;
import com.b2c.model.user.UserData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One news-feed row; Key (NewsFeeds, ConnectSuggestions, EventSuggestions) says which part is filled.
 */
public class FeedData {

    @SerializedName("Key")
    private String key;
    @SerializedName("Notifications")
    private NotificationFeedData notifications;
    /**
     * Either list is null, not empty, when its key is missing from the JSON, so a reader must
     * check before iterating.
     */
    @SerializedName("ConnectDatas")
    private ArrayList<UserData> connectDatas;
    @SerializedName("EventDatas")
    private ArrayList<EventData> eventDatas;

    public String getKey() {
        return key;
    }

    /**
     * Lets a caller relabel a row or build one locally; the payload fields keep whatever Gson put
     * in them.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public NotificationFeedData getNotifications() {
        return notifications;
    }

    public ArrayList<UserData> getConnectDatas() {
        return connectDatas;
    }

    public ArrayList<EventData> getEventDatas() {
        return eventDatas;
    }
}
