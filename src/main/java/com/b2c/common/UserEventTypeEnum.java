package com.b2c.common;

/**
 * How an event relates to the signed-in user (EventData.UserEventType). AWAITING is 4, the view
 * type NewEventsAdapter draws as an awaiting row.
 */
public enum UserEventTypeEnum {
    CREATED(1),
    INVITED(2),
    AWAITING(4),
    MY_EXTERNAL_CALENDAR(5);

    private int type;

    UserEventTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
