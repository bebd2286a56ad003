/*
 * Carries one task-type total from JSON. Gson fills the integer type, its text and the count
 * through the SerializedName keys, and Serializable lets the object pass through Java
 * serialization.
 */
package com.b2c.model.MoM;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskAggregatorData implements Serializable {
    @SerializedName("TaskType")
    private int taskType;

    @SerializedName("TaskTypeText")
    private String taskTypeText;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTaskTypeText() {
        return taskTypeText;
    }

    public void setTaskTypeText(String taskTypeText) {
        this.taskTypeText = taskTypeText;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    /**
     * Sits below the accessors, but Gson binds it by its key, not by where it is declared.
     */
    @SerializedName("TaskCount")
    private int taskCount;

}
