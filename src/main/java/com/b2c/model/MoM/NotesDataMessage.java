/*
 * Gson wrapper for a note reply, with the note under "Data" beside a "Message".
 */
package com.b2c.model.MoM;

import com.google.gson.annotations.SerializedName;

public class NotesDataMessage {

    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private NotesData data;

    public NotesData getData() {
        return data;
    }
}
