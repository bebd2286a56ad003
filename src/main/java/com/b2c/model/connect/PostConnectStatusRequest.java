/*
 * Write-only Gson body naming a connected user by id and the int status to set for that
 * connection; an unset status goes out as 0.
 */
package com.b2c.model.connect;

import com.google.gson.annotations.SerializedName;

public class PostConnectStatusRequest {

    @SerializedName("ConnectUserId")
    private String connectUserId;
    @SerializedName("Status")
    private int status;

    public void setConnectUserId(String connectUserId) {
        this.connectUserId = connectUserId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
