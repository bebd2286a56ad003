package com.b2c.common;

/**
 * Task status codes as the API sends and receives them in TaskData.Status.
 */
public enum TaskStatusEnum {
    TODO(1),
    COMPLETED(2);

    private int type;

    TaskStatusEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
