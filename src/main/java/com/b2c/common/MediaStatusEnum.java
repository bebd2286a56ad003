/*
 * Gives each media processing status a display name and an integer code, and resolves a code back
 * to its constant.
 */
package com.b2c.common;

import java.util.HashMap;
import java.util.Map;

public enum MediaStatusEnum {
    UPLOADED("Uploaded",0),
    PROCESSING("Processing",1),
    PROCESSEED("Processed",2),
    ERROR("Error",3);

    private String name;
    private int value;

    MediaStatusEnum(String name,int value) {
        this.name = name;
        this.value=value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    private static final Map<Integer, MediaStatusEnum> ENUM_MAP = new HashMap<>();

    static {
        for (MediaStatusEnum s : MediaStatusEnum.values()) {
            ENUM_MAP.put(s.value, s);
        }
    }

    /**
     * getEnum(2) returns PROCESSEED, while an unknown code such as 4 gives null. Keys are the
     * codes held when the class loaded.
     */
    public static MediaStatusEnum getEnum(int value) {
        return ENUM_MAP.get(value);
    }
}
