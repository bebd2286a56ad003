/*
 * Models one task as Gson reads it from or writes it to JSON, with each field bound to a
 * capitalised key by SerializedName. A task links to an event by id, name and URL path, to a
 * checklist by id, and to an assignee by id, name and URL path. Dates arrive as strings and the
 * status as an integer, and nothing here parses or checks them. Every field has a plain getter and
 * setter, and the class is Serializable.
 */
package com.b2c.model.MoM;

import com.b2c.model.addEvent.TagDataObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskData implements Serializable {
    @SerializedName("Id")
    private String id;
    @SerializedName("Title")
    private String title;
    /**
     * Integer with no unit defined here; a missing key leaves it 0.
     */
    @SerializedName("Estimate")
    private int estimate;
    @SerializedName("EventId")
    private String eventId;
    @SerializedName("CommentCounts")
    private int commentCounts;
    /**
     * Kept as the raw JSON string; no date format is checked or parsed.
     */
    @SerializedName("DueDate")
    private String dueDate;
    @SerializedName("CheckListId")
    private String checkListId;
    @SerializedName("AssignedTo")
    private String assignedTo;
    @SerializedName("AssignedToUserName")
    private String assignedToUserName;
    /**
     * The JSON key is AssignedToUserUrlPath while the field and accessors say assignedToUrlPath,
     * so the field may be renamed but the key must stay.
     */
    @SerializedName("AssignedToUserUrlPath")
    private String assignedToUrlPath;
    /**
     * Integer status with no meaning defined here; it is 0 when absent.
     */
    @SerializedName("Status")
    private int status;
    /**
     * Defaults to false. Gson builds the object through the no-argument constructor, so JSON
     * without DoAssign also leaves it false.
     */
    @SerializedName("DoAssign")
    private boolean doAssign = false;
    /**
     * Has the same false default as doAssign; its accessors are isCommentToTask and
     * setCommentToTask.
     */
    @SerializedName("IsCommentToTask")
    private boolean isCommentToTask = false;
    @SerializedName("EventUrlPath")
    private String eventUrlPath;
    @SerializedName("EventName")
    private String eventName;
    @SerializedName("CreatedBy")
    private String createdBy;
             /**
              * Starts as an empty list, so a new task, or one read from JSON lacking Tags, gives a
              * list rather than null from getTags. setTags replaces the reference without copying
              * it.
              */
             @SerializedName("Tags")
    private ArrayList<TagDataObject> tags=new ArrayList<>();

    public ArrayList<TagDataObject> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagDataObject> tags) {
        this.tags = tags;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCheckListId() {
        return checkListId;
    }

    public void setCheckListId(String checkListId) {
        this.checkListId = checkListId;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getAssignedToUrlPath() {
        return assignedToUrlPath;
    }

    public void setAssignedToUrlPath(String assignedUrlPath) {
        this.assignedToUrlPath = assignedUrlPath;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDoAssign() {
        return doAssign;
    }

    public void setDoAssign(boolean doAssign) {
        this.doAssign = doAssign;
    }

    public String getEventUrlPath() {
        return eventUrlPath;
    }

    public void setEventUrlPath(String eventUrlPath) {
        this.eventUrlPath = eventUrlPath;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getEstimate() {
        return estimate;
    }

    public void setEstimate(int estimate) {
        this.estimate = estimate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public boolean isCommentToTask() {
        return isCommentToTask;
    }

    public void setCommentToTask(boolean commentToTask) {
        isCommentToTask = commentToTask;
    }

    public String getAssignedToUserName() {
        return assignedToUserName;
    }

    public void setAssignedToUserName(String assignedToUserName) {
        this.assignedToUserName = assignedToUserName;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getCommentCounts() {
        return commentCounts;
    }

    public void setCommentCounts(int commentCounts) {
        this.commentCounts = commentCounts;
    }
}
