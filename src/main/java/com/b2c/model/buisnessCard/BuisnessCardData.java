/*
 * Read-only Gson view of a business card: a name, a company and a list of contact items, each
 * pairing a type label with its value.
 */
package com.b2c.model.buisnessCard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BuisnessCardData {

    @SerializedName("Name")
    private String name;
    @SerializedName("Company")
    private String company;
    @SerializedName("ContactItems")
    private ArrayList<ContactItemData> contactItemDatas;

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public ArrayList<ContactItemData> getContactItemDatas() {
        return contactItemDatas;
    }
}
