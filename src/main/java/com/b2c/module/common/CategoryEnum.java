package com.b2c.module.common;

/**
 * Forte and objective lists. The url is the API path, relative to the API base, that lists the
 * entries (GET with searchTerm) and saves the user's selection (POST CategoryRequest).
 */
public enum CategoryEnum {
    FORTE("Forte", "Fortes"),
    OBJECTIVES("Objective", "Objectives");

    private String name;
    private String url;

    CategoryEnum(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
