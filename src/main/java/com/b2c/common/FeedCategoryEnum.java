package com.b2c.common;

import java.util.HashMap;
import java.util.Map;

/**
 * News feed notification categories, keyed by the exact category string the feed sends.
 */
public enum FeedCategoryEnum {
    CONNECT("Connect"),
    USER_PROFILE("UserProfile"),
    EVENT("Event");

    private String name;

    FeedCategoryEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private static final Map<String, FeedCategoryEnum> ENUM_MAP = new HashMap<>();

    static {
        for (FeedCategoryEnum s : FeedCategoryEnum.values()) {
            ENUM_MAP.put(s.getName(), s);
        }
    }

    /**
     * Returns null for an unknown or null category.
     */
    public static FeedCategoryEnum getEnum(String category) {
        return ENUM_MAP.get(category);
    }
}
