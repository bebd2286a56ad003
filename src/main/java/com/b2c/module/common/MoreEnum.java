/*
 * Defines the fixed entries of a settings-style menu, each pairing a display label, a drawable
 * resource id and an extra string value.
 */
package com.b2c.module.common;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;

public enum  MoreEnum implements AppConfigurations {

    SHARE_APP("Share App", R.drawable.icons_share,""),
    NOTIFICATION("Notifications", R.drawable.icons_notification,"12"),
    APP_SETTINGS("App Settings", R.drawable.icons_app_setting,""),
    MY_ORDERS("My Orders", R.drawable.icons_purchase_order,""),
    PRIVACY_POLICY("Privacy Policy", R.drawable.icons_privacy,""),
    TERMS_AND_CONDITION("Terms & Conditions", R.drawable.icons_terms_and_conditions,""),
    GIVE_US_FEEDBACK("Give Us Feedback", R.drawable.icon_feedback,""),
    LOGOUT("Logout", R.drawable.icons_logout,"");

    /**
     * getName returns this label, e.g. "Share App" for SHARE_APP, not the constant name that
     * name() returns.
     */
    private String name;
    private int imageSrc;
    private String value;

    MoreEnum(String name, int image,String value) {
        this.name = name;
        this.imageSrc = image;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so any setter changes the entry for every user
     * of it for the rest of the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(int imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
