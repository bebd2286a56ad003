/*
 * Gson-read reply pairing a Message with a PostNotesData record under Data; each is null when its
 * key is absent.
 */
package com.b2c.model.notes;

import com.google.gson.annotations.SerializedName;

public class NotesCommentMessageResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private PostNotesData postNotesData;

    public String getMessage() {
        return message;
    }

    public PostNotesData getPostNotesData() {
        return postNotesData;
    }
}
