package com.b2c.model.taskComment;

import com.google.gson.annotations.SerializedName;

public class PostCommentData {

    @SerializedName("Id")
    private String id;
    @SerializedName("TaskId")
    private String taskId;
    @SerializedName("Comments")
    private String comments;

    public String getId() {
        return id;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
