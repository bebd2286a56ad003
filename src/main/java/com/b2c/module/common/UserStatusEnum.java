package com.b2c.module.common;

/**
 * Connect status codes posted to Connects/SetConnectStatus and read back as ConnectUserData.Status
 * (0 pending, 1 accepted, 2 rejected, 3 blocked). UNBLOCK is only posted: it lifts a block.
 */
public enum UserStatusEnum {
    ACCEPTED(1),
    REJECTED(2),
    BLOCKED(3),
    UNBLOCK(4);

    private int status;

    UserStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
