/*
 * One entry of a business card's contact list, read by Gson: a type label as display text and the
 * item's value.
 */
package com.b2c.model.buisnessCard;

import com.google.gson.annotations.SerializedName;

public class ContactItemData {

    @SerializedName("ItemTypeText")
    private String itemTypeText;
    @SerializedName("Item")
    private String item;

    public String getItemTypeText() {
        return itemTypeText;
    }

    public String getItem() {
        return item;
    }
}
