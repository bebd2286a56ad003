/*
 * Describes one activity entry from JSON: an integer activity type, the path and name of the
 * entity it concerns, and a feed string under ConnectTrackerFeed. It is Serializable.
 */
package com.b2c.model.connect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserTrackerData implements Serializable {
    /**
     * Integer code with no meaning defined here; it is 0 when absent from the JSON.
     */
    @SerializedName("ActivityType")
    private int activityType;
    @SerializedName("EntityPath")
    private String entityPath;
    @SerializedName("EntityName")
    private String entityName;
    /**
     * Kept as raw text; nothing here parses it or relates it to the other fields.
     */
    @SerializedName("ConnectTrackerFeed")
    private String connectTrackerFeed;

    public String getConnectTrackerFeed() {
        return connectTrackerFeed;
    }

    public void setConnectTrackerFeed(String connectTrackerFeed) {
        this.connectTrackerFeed = connectTrackerFeed;
    }


    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getEntityPath() {
        return entityPath;
    }

    public void setEntityPath(String entityPath) {
        this.entityPath = entityPath;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
