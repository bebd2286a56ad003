package com.b2c.common;

/**
 * Professional info kinds on the profile. The url is the API path, relative to the API base, that
 * lists the entries (GET with searchTerm) and adds one (POST IdNameData).
 */
public enum ProfessionalInfoEnum {
    COMPANY("Company", "Companies"),
    INDUSTRY("Industry", "Industries"),
    FUNCTION("Function", "Functions");

    private String name;
    private String url;

    ProfessionalInfoEnum(String name, String url) {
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
