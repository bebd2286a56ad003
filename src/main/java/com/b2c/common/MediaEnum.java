/*
 * Lists media and document kinds, each with a string name, and finds a constant from that name
 * through a map built when the class loads.
 */
package com.b2c.common;

import java.util.HashMap;
import java.util.Map;

public enum MediaEnum {
    ANIMATED_IMAGE("AnimatedImage"),
    IMAGE("Image"),
    VIDEO("Video"),
    OTHERS("Others"),
    AUDIO("Audio"),
    DOC("DOC"),
    DOCX("DOCX"),
    PDF("PDF"),
    PPT("PPT"),
    PPS("PPS"),
    PPTX("PPTX"),
    PPTM("PPTM"),
    PPSX("PPSX"),
    PPSM("PPSM"),
    XLS("XLS"),
    XLSX("XLSX");

    private String name;

    MediaEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private static final Map<String, MediaEnum> ENUM_MAP = new HashMap<>();

    static {
        for (MediaEnum s : MediaEnum.values()) {
            ENUM_MAP.put(s.getName(), s);
        }
    }

    /**
     * Matching is exact and case-sensitive: getEnum("PDF") returns PDF, but getEnum("pdf") returns
     * null.
     */
    public static MediaEnum getEnum(String key) {
        return ENUM_MAP.get(key);
    }

}
