/*
 * A popular search term from the server, carrying only its Name.
 */
package com.b2c.model.globalSearch;

import com.google.gson.annotations.SerializedName;

public class PopularSearchData {

    @SerializedName("Name")
    private String name;

    public String getName() {
        return name;
    }
}
