/*
 * Describes a picked profile image or media item and lets Android pass it between components as a
 * Parcelable. The no-argument constructor starts from the field defaults, and writeToParcel and
 * the protected Parcel constructor must move the same fields in the same order.
 */
package com.b2c.model.profile;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ProfileImageData implements Parcelable {

    /**
     * The defaults of 1 and true hold only for the no-argument constructor, because the Parcel
     * constructor overwrites every field.
     */
    private int profileType = 1;
    private Uri uri;
    private String path;
    private boolean isImage = true;

    public ProfileImageData() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setIsImage(boolean image) {
        isImage = image;
    }

    public int getProfileType() {
        return profileType;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is int, Parcelable, String, then byte, and the Parcel constructor
        // must read back in exactly that order, or values land in the wrong fields.
        dest.writeInt(this.profileType);
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.path);
        // Parcel is given this boolean as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isImage ? (byte) 1 : (byte) 0);
    }

    protected ProfileImageData(Parcel in) {
        this.profileType = in.readInt();
        // The Uri class loader is passed so the stored Uri can be unmarshalled.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.path = in.readString();
        // Any nonzero byte reads back as true, which mirrors the 1/0 write.
        this.isImage = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ProfileImageData> CREATOR = new Parcelable.Creator<ProfileImageData>() {
        @Override
        public ProfileImageData createFromParcel(Parcel source) {
            return new ProfileImageData(source);
        }

        @Override
        public ProfileImageData[] newArray(int size) {
            return new ProfileImageData[size];
        }
    };
}
