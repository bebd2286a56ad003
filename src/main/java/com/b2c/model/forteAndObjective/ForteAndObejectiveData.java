/*
 * An id-name item with an int Type, read from and sent to the server through Gson, plus a local
 * checked flag; the id has no setter and comes only from JSON.
 */
package com.b2c.model.forteAndObjective;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForteAndObejectiveData implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Type")
    private int type;
    /**
     * Without SerializedName, Gson by default still maps this under its field name; it starts
     * false and only setChecked changes it.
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
