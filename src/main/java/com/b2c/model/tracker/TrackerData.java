/*
 * One tracker entry mapped from JSON, holding its id, user id, feed text and date. The date is
 * kept as the raw string the server sends, and nothing here parses it.
 */
package com.b2c.model.tracker;

import com.google.gson.annotations.SerializedName;

public class TrackerData {

    @SerializedName("UserId")
    private String userId;

    @SerializedName("TrackerFeed")
    private String trackerFeed;

    @SerializedName("TrackerDate")
    private String trackerDate;

    @SerializedName("Id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrackerFeed() {
        return trackerFeed;
    }

    public void setTrackerFeed(String trackerFeed) {
        this.trackerFeed = trackerFeed;
    }

    public String getTrackerDate() {
        return trackerDate;
    }

    public void setTrackerDate(String trackerDate) {
        this.trackerDate = trackerDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
