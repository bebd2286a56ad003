/*
 * Gson model of a note on an event, with its author and creation time as the server sends them;
 * Serializable so it can be put in an Intent or Bundle.
 */
package com.b2c.model.MoM;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotesData implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("EventId")
    private String eventId;
    @SerializedName("Comments")
    private String comments;
    @SerializedName("NotesType")
    private int notesType;
    @SerializedName("CreatedOn")
    private String createdOn;
    @SerializedName("NotesCreatedUser")
    private String notesCreatedUser;
    @SerializedName("UserId")
    private String userId;
    // list position of the note being edited, kept on the app side
    private int updatePosition;

    public String getId() {
        return id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getNotesType() {
        return notesType;
    }

    public void setNotesType(int notesType) {
        this.notesType = notesType;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getNotesCreatedUser() {
        return notesCreatedUser;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Defaults to 0, the first row, unless setUpdatePosition was called on this instance.
     */
    public int getUpdatePosition() {
        return updatePosition;
    }

    public void setUpdatePosition(int updatePosition) {
        this.updatePosition = updatePosition;
    }
}
