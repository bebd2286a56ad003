/*
 * One global-search result from the server, with a name, email, URL and media paths and an int
 * filter code, plus a local view type that lets a list mix result rows with a placeholder row.
 */
package com.b2c.model.globalSearch;

import com.google.gson.annotations.SerializedName;

public class GlobalSearchData {

    @SerializedName("Name")
    private String name;
    @SerializedName("Email")
    private String email;
    @SerializedName("UrlPath")
    private String urlPath;
    @SerializedName("MediaPath")
    private String mediaPath;
    @SerializedName("SearchFilter")
    private int searchFilter;
    /** Not sent by the server: 1 a result row (the default), 2 the "no data found" row. */
    private int searchViewType = 1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public int getSearchFilter() {
        return searchFilter;
    }

    /**
     * Server rows keep 1 because Gson builds them through the implicit no-arg constructor, which
     * runs the field initializer; only setSearchViewType changes the value.
     */
    public int getSearchViewType() {
        return searchViewType;
    }

    public void setSearchViewType(int searchViewType) {
        this.searchViewType = searchViewType;
    }
}
