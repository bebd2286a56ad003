package com.b2c.model.profile;

import com.b2c.common.MediaEnum;
import com.b2c.common.MediaStatusEnum;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One media item of a profile or a MeetIn. Items from the server carry an Id; items picked on the
 * device have no Id yet and carry a local uri and path instead.
 */
public class MediaData implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Type")
    private int type;
    @SerializedName("TypeName")
    private String typeName;
    @SerializedName("ContentType")
    private String contentType;
    @SerializedName("Status")
    private int status;
    @SerializedName("IsProfilePhoto")
    private boolean isProfilePhoto;

    // 0 marks the "add" tile of the media strips, 1 a real item (the default, also for server items)
    private int profileType = 1;
    private String uri;
    private String path;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContentType() {
        return contentType;
    }

    public int getStatus() {
        return status;
    }

    public MediaStatusEnum getMediaStatusEnum(int status) {
        return MediaStatusEnum.getEnum(status);
    }

    public boolean isProfilePhoto() {
        return isProfilePhoto;
    }

    public boolean isImage() {
        MediaEnum mediaEnum = MediaEnum.getEnum(typeName);
        return mediaEnum == MediaEnum.IMAGE || mediaEnum == MediaEnum.ANIMATED_IMAGE;
    }

    public int getProfileType() {
        return profileType;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
