/*
 * One country from the server's list: full and short names, the calling code and a flag image URL,
 * all read-only.
 */
package com.b2c.model.countryCode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization can copy an instance whole with no custom
 * code.
 */
public class CountryCodeData implements Serializable {

    @SerializedName("Name")
    private String name;
    @SerializedName("ShortName")
    private String shortName;
    @SerializedName("CallingCode")
    private String callingCode;
    @SerializedName("FlagUrl")
    private String flagUrl;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCallingCode() {
        return callingCode;
    }

    public String getFlagUrl() {
        return flagUrl;
    }
}
