/*
 * Gives each template kind an integer type and resolves a type back to its constant through a map
 * filled at class load.
 */
package com.b2c.common;

import com.b2c.constant.AppConfigurations;

import java.util.HashMap;
import java.util.Map;

public enum MeetinTemplateEnum implements AppConfigurations {
    NONE(0),
    PUBLIC(1),
    NO_MEETIN_DAY(2),
    REMINDER(3);

    private int type;

    MeetinTemplateEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private static final Map<Integer, MeetinTemplateEnum> ENUM_MAP = new HashMap<>();

    static {
        for (MeetinTemplateEnum s : MeetinTemplateEnum.values()) {
            ENUM_MAP.put(s.getType(), s);
        }
    }

    /**
     * getEnum(3) returns REMINDER, and any type outside 0 to 3 returns null.
     */
    public static MeetinTemplateEnum getEnum(int value) {
        return ENUM_MAP.get(value);
    }
}
