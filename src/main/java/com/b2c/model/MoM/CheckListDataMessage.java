/*
 * Gson wrapper for a checklist reply, with the checklist under "Data" beside a "Message".
 */
package com.b2c.model.MoM;

import com.google.gson.annotations.SerializedName;

public class CheckListDataMessage {

    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private CheckListData data;

    public CheckListData getData() {
        return data;
    }
}
