/*
 * Request body that Gson writes with a single "Receiver" key.
 */
package com.b2c.model.suggestions;

import com.google.gson.annotations.SerializedName;

public class AddSuggestionRequest {

    @SerializedName("Receiver")
    private String reciever;

    public String getReciever() {
        return reciever;
    }

    public void setReciever(String reciever) {
        this.reciever = reciever;
    }
}
