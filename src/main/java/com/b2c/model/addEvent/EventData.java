/*
 * Gson model of one calendar entry exchanged with the Events endpoints; it is also Serializable
 * for passing between screens and Comparable so lists sort by start date and then start time.
 * Server fields map through @SerializedName, while viewType lives only in the app and lets list
 * adapters insert rows such as section headers that getViewType reports in place of UserEventType.
 */
package com.b2c.model.addEvent;

import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.profile.MediaData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A MeetIn, No-MeetIn Day or Reminder (EventTemplateType), as the Events endpoints send and take it.
 * Dates are "yyyy-MM-dd'T'HH:mm:ss" from the server, times "HH:mm:ss".
 */
public class EventData implements Serializable, Comparable<EventData> {

    @SerializedName("Id")
    private String id;
    @SerializedName("Title")
    private String title;
    @SerializedName("Address")
    private String address;
    /**
     * Lat and Lng are primitives, so an absent location reads as 0.0, 0.0.
     */
    @SerializedName("Lat")
    private double lat;
    @SerializedName("Lng")
    private double lng;
    @SerializedName("Description")
    private String description;
    @SerializedName("Notes")
    private String notes;
    /**
     * Dates and times stay as the server's strings, not parsed; compareTo depends on them keeping
     * a fixed width.
     */
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    // 1 public, 0 private
    @SerializedName("Type")
    private int type;
    // MeetinTemplateEnum type
    @SerializedName("EventTemplateType")
    private int eventTemplateType;
    @SerializedName("EventTemplateTypeColor")
    private String eventTemplateTypeColor;
    @SerializedName("NotifyMe")
    private int notifyMe;
    @SerializedName("MeetInLink")
    private String meetInLink;
    /**
     * Base URL and path have no setters; they only ever come from server JSON.
     */
    @SerializedName("EventBaseUrl")
    private String eventBaseUrl;
    @SerializedName("EventUrlPath")
    private String eventUrlPath;
    /**
     * Read-only counts filled from the JSON; an absent key leaves 0.
     */
    @SerializedName("GoingCount")
    private int goingCount;
    @SerializedName("InterestedCount")
    private int interestedCount;
    /**
     * Not initialised, so null when the JSON omits it; Java serialization of the event also
     * serializes this object and every list element, so each of those types must be Serializable
     * when present.
     */
    @SerializedName("Organiser")
    private OrganiserData organiserData;
    /**
     * Lists with initialisers stay empty rather than null when a key is absent, because Gson
     * builds the object through the no-argument constructor and keeps them; an explicit null in
     * the JSON still replaces them.
     */
    @SerializedName("Invitees")
    private ArrayList<ConnectUserData> invitees = new ArrayList<>();
    /**
     * No initialiser and no getter: null until setInviteesByMobile, and with Gson's default a null
     * field is left out of the request body.
     */
    @SerializedName("InviteesByMobile")
    private ArrayList<ConnectUserData> inviteesByMobile;
    @SerializedName("EventMedia")
    private ArrayList<MediaData> mediaDatas = new ArrayList<>();
    @SerializedName("Tags")
    private ArrayList<TagDataObject> tags = new ArrayList<>();
    /**
     * Send-only lists, set before a save request; while null their keys are left out of the JSON.
     */
    @SerializedName("IdsExcludeForDeletion")
    private ArrayList<String> idsExcludeForDeletion;
    @SerializedName("IdsIncludeForAddition")
    private ArrayList<String> idsIncludeForAddition;
    /**
     * Parent and child fields link this event to another one; each IsDeleted flag reports whether
     * the server marks that linked event as deleted.
     */
    @SerializedName("ParentId")
    private String parentId;
    @SerializedName("ParentEventUrlPath")
    private String parentEventUrlPath;
    @SerializedName("ParentEventIsDeleted")
    private boolean parentEventIsDeleted;
    @SerializedName("ChildId")
    private String childId;
    @SerializedName("ChildEventUrlPath")
    private String childEventUrlPath;
    @SerializedName("ChildEventIsDeleted")
    private boolean childEventIsDeleted;
    // UserEventTypeEnum type
    @SerializedName("UserEventType")
    private int userEventType;
    /**
     * An absent key reads as false.
     */
    @SerializedName("IsAnyTask")
    private boolean anyTask;
    /**
     * 0 means unset; see getViewType.
     */
    private int viewType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEventTemplateType() {
        return eventTemplateType;
    }

    public void setEventTemplateType(int eventTemplateType) {
        this.eventTemplateType = eventTemplateType;
    }

    public String getEventTemplateTypeColor() {
        return eventTemplateTypeColor;
    }

    public int getNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(int notifyMe) {
        this.notifyMe = notifyMe;
    }

    public String getMeetInLink() {
        return meetInLink;
    }

    public void setMeetInLink(String meetInLink) {
        this.meetInLink = meetInLink;
    }

    public String getEventBaseUrl() {
        return eventBaseUrl;
    }

    public String getEventUrlPath() {
        return eventUrlPath;
    }

    public int getGoingCount() {
        return goingCount;
    }

    public int getInterestedCount() {
        return interestedCount;
    }

    public OrganiserData getOrganiserData() {
        return organiserData;
    }

    /**
     * Returns the held list itself, so a caller's changes alter this event's invitees.
     */
    public ArrayList<ConnectUserData> getInvitees() {
        return invitees;
    }

    public void setInvitees(ArrayList<ConnectUserData> invitees) {
        this.invitees = invitees;
    }

    public void setInviteesByMobile(ArrayList<ConnectUserData> inviteesByMobile) {
        this.inviteesByMobile = inviteesByMobile;
    }

    public ArrayList<MediaData> getMediaDatas() {
        return mediaDatas;
    }

    public void setMediaDatas(ArrayList<MediaData> mediaDatas) {
        this.mediaDatas = mediaDatas;
    }

    public ArrayList<TagDataObject> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagDataObject> tags) {
        this.tags = tags;
    }

    public void setIdsExcludeForDeletion(ArrayList<String> idsExcludeForDeletion) {
        this.idsExcludeForDeletion = idsExcludeForDeletion;
    }

    public void setIdsIncludeForAddition(ArrayList<String> idsIncludeForAddition) {
        this.idsIncludeForAddition = idsIncludeForAddition;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentEventUrlPath() {
        return parentEventUrlPath;
    }

    public void setParentEventUrlPath(String parentEventUrlPath) {
        this.parentEventUrlPath = parentEventUrlPath;
    }

    public boolean isParentEventIsDeleted() {
        return parentEventIsDeleted;
    }

    public void setParentEventIsDeleted(boolean parentEventIsDeleted) {
        this.parentEventIsDeleted = parentEventIsDeleted;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildEventUrlPath() {
        return childEventUrlPath;
    }

    public void setChildEventUrlPath(String childEventUrlPath) {
        this.childEventUrlPath = childEventUrlPath;
    }

    public boolean isChildEventIsDeleted() {
        return childEventIsDeleted;
    }

    public void setChildEventIsDeleted(boolean childEventIsDeleted) {
        this.childEventIsDeleted = childEventIsDeleted;
    }

    public int getUserEventType() {
        return userEventType;
    }

    public void setUserEventType(int userEventType) {
        this.userEventType = userEventType;
    }

    public boolean isAnyTask() {
        return anyTask;
    }

    public void setAnyTask(boolean anyTask) {
        this.anyTask = anyTask;
    }

    /**
     * The row kind: a view type set on the app side (e.g. 2 for a section header), otherwise the
     * server's UserEventType (compared with UserEventTypeEnum).
     */
    public int getViewType() {
        // Example: viewType 0 and userEventType 4 gives 4, which matches AWAITING; after
        // setViewType(2) it returns 2 whatever the server sent, and setting it back to 0 falls
        // through to the server value again.
        return viewType != 0 ? viewType : userEventType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Natural order: by start date, then start time (the server's fixed-width strings sort in time
     * order).
     */
    @Override
    public int compareTo(EventData other) {
        // String.valueOf turns a null date into the text "null"; since 'n' sorts after every
        // digit, an event with no start date comes after dated ones.
        int result = String.valueOf(startDate).compareTo(String.valueOf(other.startDate));
        // Only equal dates reach the time check; for example "09:30:00" sorts before "14:00:00"
        // because '0' is less than '1' at the first character.
        return result != 0 ? result : String.valueOf(startTime).compareTo(String.valueOf(other.startTime));
    }
}
