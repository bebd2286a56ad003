/*
 * Gson model of a checklist on an event, carried inside CheckListDataMessage; only the setters
 * needed to build a request are exposed.
 */
package com.b2c.model.MoM;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckListData {

    @SerializedName("Id")
    private String id;
    @SerializedName("Title")
    private String title;
    @SerializedName("EventId")
    private String eventId;
    /**
     * Starts empty, so getCheckListTasks is non-null unless the JSON sends CheckListTasks as an
     * explicit null.
     */
    @SerializedName("CheckListTasks")
    private ArrayList<TaskData> checkListTasks = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public ArrayList<TaskData> getCheckListTasks() {
        return checkListTasks;
    }
}
