/*
 * Gson wrapper for a task reply; unlike the checklist and note wrappers it also exposes the
 * server's Message text.
 */
package com.b2c.model.MoM;

import com.google.gson.annotations.SerializedName;

public class TaskDataMessage {

    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private TaskData data;

    public String getMessage() {
        return message;
    }

    public TaskData getData() {
        return data;
    }
}
