/*
 * One tag record mapped from JSON, with its id, tag name, the owning user id and the target in
 * "TaggedTo". It is Serializable so it can travel inside UserData's tag list.
 */
package com.b2c.model.tag;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagData implements Serializable {

    @SerializedName("TagName")
    private String tagName;
    @SerializedName("TaggedTo")
    private String taggedTo;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Id")
    private String id;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTaggedTo() {
        return taggedTo;
    }

    public void setTaggedTo(String taggedTo) {
        this.taggedTo = taggedTo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
