package com.b2c.module.common;

/**
 * RSVP answers. The status is the RSVPResponse code posted and read back (1 interested, 2 going,
 * 3 not going); the name is the RSVPResponseText, which EventManager.getEventRowRSVPText compares.
 * MY_EVENT and NO_RESPONSE are row texts only: "My Event" for the organiser, "NoResponse" when
 * the user has not answered.
 */
public enum RSVPEnum {
    NO_RESPONSE("NoResponse", 0),
    INTERESTED("Interested", 1),
    GOING("Going", 2),
    NOT_GOINT("Not Going", 3),
    MY_EVENT("My Event", -1);

    private String name;
    private int status;

    RSVPEnum(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
