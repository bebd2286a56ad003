/*
 * Represents one connection, request or invitee entry parsed from JSON, holding user identity,
 * request and RSVP state, tags and calendar-sharing state together. Beyond plain accessors it
 * derives values: getViewType maps status and requestType to a view type code, and the two
 * calendar checks combine isCalendarSharing with calendarSharedBy. getViewType (for status 3) and
 * isCalendarSharedByMe consult the UserManager singleton, so their answers depend on the user
 * loaded there at call time. Nothing here validates what Gson or callers set.
 */
package com.b2c.model.connect;

import com.b2c.model.tag.TagData;
import com.b2c.module.user.manager.UserManager;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ConnectUserData implements Serializable {

    @SerializedName("UserId")
    private String userId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Mobile")
    private String mobile;

    /**
     * Has no SerializedName key; only isChecked and setChecked touch it.
     */
    private boolean checked;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * getViewType tests it for 0 and 1 together with status 0 or 2, and for 2 and 3 only once no
     * status rule matched.
     */
    @SerializedName("RequestType")
    private int requestType;
    @SerializedName("RequestTypeText")
    private String requestTypeText;

    public String getRequestTypeText() {
        return requestTypeText;
    }

    public void setRequestTypeText(String requestTypeText) {
        this.requestTypeText = requestTypeText;
    }

    @SerializedName("EventId")
    private String eventId;

    public boolean getViaInvitation() {
        return viaInvitation;
    }

    public void setViaInvitation(boolean viaInvitation) {
        this.viaInvitation = viaInvitation;
    }

    @SerializedName("ViaInvitation")
    private boolean viaInvitation;

    @SerializedName("RequestSentOn")
    private String requestSentOn;

    @SerializedName("ActionTakenOn")
    private String actionTakenOn;

    /**
     * When status is 3, getViewType compares this with the current profile through UserManager to
     * decide on view type 3.
     */
    @SerializedName("ActionTakenBy")
    private String actionTakenBy;

    @SerializedName("TagLine")
    private String tagLine;
    /**
     * Read first by getViewType: statuses 1, 4 and 5 decide the view type on their own, whatever
     * requestType holds.
     */
    @SerializedName("Status")
    private int status;

    @SerializedName("StatusText")
    private String statusText;


    @SerializedName("InviteeId")
    private String inviteeId;

    @SerializedName("Id")
    private String id;

    @SerializedName("RSVPResponse")
    private int rsvpResponse;

    @SerializedName("RSVPResponseText")
    private String rsvpResponseText;
    @SerializedName("ProfileUrlPath")
    private String profileUrlPath;
    @SerializedName("MutualConnectCount")
    private int mutualConnectCount;

    @SerializedName("ConnectCount")
    private int connectCount;

    /**
     * JSON key is ConnectTags. It starts as an empty list, so getTags gives a list rather than
     * null until something replaces it.
     */
    @SerializedName("ConnectTags")
    private ArrayList<TagData> tags=new ArrayList<>();


    @SerializedName("CalendarSharedBy")
    private String calendarSharedBy;
    /**
     * Flag read by both calendar checks: 2 makes both true, 1 defers to calendarSharedBy, and any
     * other value makes both false.
     */
    @SerializedName("IsCalendarSharing")
    private int isCalendarSharing;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getRequestSentOn() {
        return requestSentOn;
    }

    public void setRequestSentOn(String requestSentOn) {
        this.requestSentOn = requestSentOn;
    }

    public String getActionTakenOn() {
        return actionTakenOn;
    }

    public void setActionTakenOn(String actionTakenOn) {
        this.actionTakenOn = actionTakenOn;
    }

    public String getProfileUrlPath() {
        return profileUrlPath;
    }

    public void setProfileUrlPath(String profileUrlPath) {
        this.profileUrlPath = profileUrlPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Written only by setViewType and by getViewType's fallback; the other branches return
     * constants without touching it.
     */
    private int viewType;

    // Derives the list view type from status and request type; only the fallback is stored
    public int getViewType() {
        // Branches are tried in order, so status wins over requestType. For example, status 0 with
        // requestType 2 skips the first rules and returns 10.
        if (status == 1)
        {
            return 1;
        } else if (status == 0 && requestType == 1)
        {
            return 0;

        } else if (status == 0 && requestType == 0)
        {
            return 2;

        } else if (status == 2 && (requestType == 0 || requestType == 1))
        {
            // Status 2 lands here only with requestType 0 or 1; status 2 with requestType 2 goes
            // on to return 10.
            return 11;

        } else if (status == 3 && UserManager.getInstance().isMyProfile(actionTakenBy))
        {
            // Reached for status 3 only when actionTakenBy is the current profile. Because of the
            // && short-circuit, isMyProfile is never called for other statuses, and status 3 set
            // by another user falls through to the requestType checks.
            return 3;

        } else if (status == 4)
        {
            return 4;

        } else if (status == 5)
        {
            return 5;

        } else if (requestType == 2)
        {
            return 10;

        } else if (requestType == 3)
        {
            return 12;

        } else {
            // Example: status 0 with requestType 4 matches no rule and yields 16.
            viewType = 16;
        }

        return viewType;
    }

    /**
     * getViewType recomputes its result on each call. A value stored here is overwritten with 16
     * on the fallback and ignored on every other path.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public String getInviteeId() {
        return inviteeId;
    }

    public void setInviteeId(String inviteeId) {
        this.inviteeId = userId;
    }

    public void setNewInviteeId(String inviteeId) {
        this.inviteeId = inviteeId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRsvpResponse() {
        return rsvpResponse;
    }

    public void setRsvpResponse(int rsvpResponse) {
        this.rsvpResponse = rsvpResponse;
    }

    public String getRsvpResponseText() {
        return rsvpResponseText;
    }

    public void setRsvpResponseText(String rsvpResponseText) {
        this.rsvpResponseText = rsvpResponseText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getMutualConnectCount() {
        return mutualConnectCount;
    }

    public void setMutualConnectCount(int mutualConnectCount) {
        this.mutualConnectCount = mutualConnectCount;
    }

    public int getConnectCount() {
        return connectCount;
    }

    public void setConnectCount(int connectCount) {
        this.connectCount = connectCount;
    }

    public String getActionTakenBy() {
        return actionTakenBy;
    }

    public void setActionTakenBy(String actionTakenBy) {
        this.actionTakenBy = actionTakenBy;
    }

    public ArrayList<TagData> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagData> tags) {
        this.tags = tags;
    }

    /**
     * For flag 1 this is true only when calendarSharedBy is non-null and equals this object's
     * userId. Example: calendarSharedBy "a" with userId "a" gives true, and userId "b" gives
     * false.
     */
    public boolean isCalendarSharedToMe() {
        if(isCalendarSharing==2)
        {
            return true;
        }else if(isCalendarSharing==1)
        {
            if(calendarSharedBy!=null&&calendarSharedBy.equals(userId))
            {
                return true;
            }else
            {
                return false;
            }
        }else
        {
            return false;
        }

    }

    /**
     * Follows the same rule as isCalendarSharedToMe, but for flag 1 it compares against the id in
     * UserManager's user data. So with flag 1 and a userId that differs from that id, at most one
     * of the two checks is true.
     */
    public boolean isCalendarSharedByMe() {
        if(isCalendarSharing==2)
        {
            return true;
        }else if(isCalendarSharing==1)
        {
            if(calendarSharedBy!=null&&calendarSharedBy.equals(UserManager.getInstance().getUserData().getId()))
            {
                return true;
            }else
            {
                return false;
            }
        }else
        {
            return false;
        }
    }
    private String moreText;

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }
}
