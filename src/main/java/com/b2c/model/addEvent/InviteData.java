/*
 * Pairs an invitee id with a mobile number under the JSON keys InviteeId and Mobile; unlike
 * several neighbouring models it is not Serializable.
 */
package com.b2c.model.addEvent;

import com.google.gson.annotations.SerializedName;

public class InviteData {
    @SerializedName("InviteeId")
    private String inviteeId;

    @SerializedName("Mobile")
    private String mobile;

    public String getInviteeId() {
        return inviteeId;
    }

    public void setInviteeId(String inviteeId) {
        this.inviteeId = inviteeId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
