/*
 * Room entity for the notifications table, filled by NotificationWorkManager from a push payload
 * and read back per user by NotificationDao; the getters and setters let Room map each field to a
 * column of the same name.
 */
package com.b2c.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One received push notification, stored for the user who was signed in when it arrived.
 */
@Entity(tableName = "notifications")
public class NotificationEntity {

    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Filters every DAO query, so rows stored for one user do not show for another.
     */
    private String userId;
    private String title;
    private String subject;
    /**
     * Set from SimpleDateFormatter.getCurrentDateTime() when the row is stored, not taken from the
     * push.
     */
    private String dateTime;
    private String targetId;
    private String targetOperation;
    /**
     * Stored as 0 or 1; the unread queries test it against 0.
     */
    private boolean read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetOperation() {
        return targetOperation;
    }

    public void setTargetOperation(String targetOperation) {
        this.targetOperation = targetOperation;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
