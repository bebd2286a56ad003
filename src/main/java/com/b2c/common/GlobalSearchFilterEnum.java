/*
 * Pairs each search filter with a display key and an integer code, and resolves a code back to its
 * constant through a map filled once at class load.
 */
package com.b2c.common;

import java.util.HashMap;
import java.util.Map;

public enum GlobalSearchFilterEnum {
    COMPANY("Company",0),
    EVENT("MeetIn\'",1),
    FORTE("Forte",2),
    FUNCTION("Function",3),
    INDUSTRY("Industry",4),
    OBJECTIVE("Objective",5),
    PEOPLE("People",6),
    TASK("Task",7),
    ALL("All",15);

    private int value;
    private String key;

    GlobalSearchFilterEnum(String key,int value) {
        this.value = value;
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    private static final Map<Integer, GlobalSearchFilterEnum> ENUM_MAP = new HashMap<>();

    static {
        for (GlobalSearchFilterEnum s : GlobalSearchFilterEnum.values()) {
            ENUM_MAP.put(s.getValue(), s);
        }
    }

    /**
     * getEnum(15) returns ALL, while a code with no constant, such as 8 through 14, returns null.
     * The map holds the codes the constants had at class load.
     */
    public static GlobalSearchFilterEnum getEnum(int value) {
        return ENUM_MAP.get(value);
    }

}
