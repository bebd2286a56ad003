/*
 * Read-only Gson model of a feed notification: its category, text, date, a path to the entity it
 * concerns, and the user or users involved. The nested UserNotificationData gives each user's
 * name, tag line and profile path. The whole graph implements Serializable, so an instance can be
 * written with Java serialization.
 */
package com.b2c.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A news-feed notification. ClubbedUserData is set when several users' updates are grouped into
 * one row; otherwise UserNotificationData is the one user concerned.
 */
public class NotificationFeedData implements Serializable {

    @SerializedName("Category")
    private String category;
    @SerializedName("NotificationFeed")
    private String notificationFeed;
    /**
     * The date arrives as a plain string and is not parsed here.
     */
    @SerializedName("NotificationDate")
    private String notificationDate;
    @SerializedName("EntityUrlPath")
    private String entityUrlPath;
    @SerializedName("UserNotificationData")
    private UserNotificationData userNotificationData;
    /**
     * ArrayList is itself Serializable, so this list does not break Java serialization of the
     * outer object; it is null when the key is absent.
     */
    @SerializedName("ClubbedUserData")
    private ArrayList<UserNotificationData> clubbedUserData;

    public String getCategory() {
        return category;
    }

    public String getNotificationFeed() {
        return notificationFeed;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getEntityUrlPath() {
        return entityUrlPath;
    }

    public UserNotificationData getUserNotificationData() {
        return userNotificationData;
    }

    public ArrayList<UserNotificationData> getClubbedUserData() {
        return clubbedUserData;
    }

    /**
     * Static, so Gson can build it without an enclosing NotificationFeedData; it implements
     * Serializable itself because Java serialization of the outer object needs every field's type
     * to be serializable.
     */
    public static class UserNotificationData implements Serializable {

        @SerializedName("Name")
        private String name;
        @SerializedName("TagLine")
        private String tagLine;
        @SerializedName("ProfileUrlPath")
        private String profileUrlPath;

        public String getName() {
            return name;
        }

        public String getTagLine() {
            return tagLine;
        }

        public String getProfileUrlPath() {
            return profileUrlPath;
        }
    }
}
