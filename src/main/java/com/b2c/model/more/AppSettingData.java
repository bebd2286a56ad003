/*
 * Three user settings, email notifications, muted push notifications and profile visibility, read
 * by Gson and changeable through setters before being serialized under the same keys.
 */
package com.b2c.model.more;

import com.google.gson.annotations.SerializedName;

public class AppSettingData {

    /**
     * A boolean missing from the JSON stays false, so an absent setting reads as off.
     */
    @SerializedName("EmailNotifications")
    private boolean emailNotifications;
    @SerializedName("MutePushNotifications")
    private boolean mutePushNotifications;
    @SerializedName("ProfileVisibility")
    private boolean profileVisibility;

    public boolean isEmailNotifications() {
        return emailNotifications;
    }

    public void setEmailNotifications(boolean emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

    public boolean isMutePushNotifications() {
        return mutePushNotifications;
    }

    public void setMutePushNotifications(boolean mutePushNotifications) {
        this.mutePushNotifications = mutePushNotifications;
    }

    public boolean isProfileVisibility() {
        return profileVisibility;
    }

    public void setProfileVisibility(boolean profileVisibility) {
        this.profileVisibility = profileVisibility;
    }
}
