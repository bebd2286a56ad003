/*
 * A note tied to a connection: the caller sets ConnectId and the Notes text, while Id has no
 * setter and comes only from the server's JSON.
 */
package com.b2c.model.notes;

import com.google.gson.annotations.SerializedName;

public class PostNotesData {

    @SerializedName("Id")
    private String id;
    @SerializedName("ConnectId")
    private String connectId;
    @SerializedName("Notes")
    private String notes;

    public String getId() {
        return id;
    }

    public void setConnectId(String connectId) {
        this.connectId = connectId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
