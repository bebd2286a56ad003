/*
 * Response envelope pairing a server message with a tag record decoded from its "Data" object.
 */
package com.b2c.model.tag;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageTagData implements Serializable {

    @SerializedName("Message")
    private String message;
    /**
     * This holds null if the response carries no "Data" key.
     */
    @SerializedName("Data")
    private TagData tagData;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TagData getTagData() {
        return tagData;
    }

    public void setTagData(TagData tagData) {
        this.tagData = tagData;
    }
}
