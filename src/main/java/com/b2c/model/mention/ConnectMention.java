/*
 * Bridges a server person record to the Spyglass mention library. The library reads the display
 * text, suggestion id and delete behaviour through the Mentionable methods, and Android parceling
 * carries id, name and profile between components.
 */
package com.b2c.model.mention;

import android.os.Parcel;
import android.os.Parcelable;

import com.b2c.model.profile.ProfileData;
import com.google.gson.annotations.SerializedName;
import com.linkedin.android.spyglass.mentions.Mentionable;

/**
 * A MeetIn invitee or organiser offered as an @mention in notes: {Id, Name, Profile}.
 */
public class ConnectMention implements Mentionable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Profile")
    private ProfileData profileMention;

    public ConnectMention() {
    }

    public ProfileData getProfileMention() {
        return profileMention;
    }

    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode) {
        // NONE gives an empty string; every other mode shows the plain name.
        return mode == MentionDisplayMode.NONE ? "" : name;
    }

    @Override
    public MentionDeleteStyle getDeleteStyle() {
        // Tells the library to remove the mention as one unit when it is deleted.
        return MentionDeleteStyle.FULL_DELETE;
    }

    @Override
    public int getSuggestibleId() {
        // Derived from the string id's hash, so a null id gives 0 and two different ids can share
        // a value.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String getSuggestiblePrimaryText() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor: id, name, then profile.
        dest.writeString(id);
        dest.writeString(name);
        // The profile travels through Java serialization, and the constructor casts it back to
        // ProfileData.
        dest.writeSerializable(profileMention);
    }

    protected ConnectMention(Parcel in) {
        id = in.readString();
        name = in.readString();
        profileMention = (ProfileData) in.readSerializable();
    }

    public static final Parcelable.Creator<ConnectMention> CREATOR = new Parcelable.Creator<ConnectMention>() {
        @Override
        public ConnectMention createFromParcel(Parcel source) {
            return new ConnectMention(source);
        }

        @Override
        public ConnectMention[] newArray(int size) {
            return new ConnectMention[size];
        }
    };
}
