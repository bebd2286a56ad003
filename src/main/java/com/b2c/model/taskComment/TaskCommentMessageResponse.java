/*
 * Response envelope pairing a server message with the comment object decoded from its "Data" key.
 */
package com.b2c.model.taskComment;

import com.google.gson.annotations.SerializedName;

public class TaskCommentMessageResponse {
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private PostCommentData postCommentData;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PostCommentData getPostCommentData() {
        return postCommentData;
    }

    public void setPostCommentData(PostCommentData postCommentData) {
        this.postCommentData = postCommentData;
    }
}
