/*
 * A generic id-name item with an optional CompanyUrl, read by Gson and Serializable, plus a local
 * checked flag. The id has no setter, while the name and URL can be changed locally.
 */
package com.b2c.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdNameData implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("CompanyUrl")
    private String companyUrl;
    /**
     * Without SerializedName, Gson by default still maps it under its field name; it starts false.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
