/*
 * Describes an event organiser read from JSON by Gson: an id, a display name, a profile URL path
 * and a profile photo id, all plain strings with no checks. Serializable lets it pass through Java
 * serialization.
 */
package com.b2c.model.addEvent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrganiserData implements Serializable {
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("ProfileUrlPath")
    private String profileUrlPath;
    /**
     * Holds only an id for the photo, not a URL.
     */
    @SerializedName("ProfilePhotoId")
    private String profilePhotoId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileUrlPath() {
        return profileUrlPath;
    }

    public void setProfileUrlPath(String profileUrlPath) {
        this.profileUrlPath = profileUrlPath;
    }

    public String getProfilePhotoId() {
        return profilePhotoId;
    }

    public void setProfilePhotoId(String profilePhotoId) {
        this.profilePhotoId = profilePhotoId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
