/*
 * Write-only Gson body describing a device by an int type code, a version string, model and
 * manufacturer, plus an int OtpFor code.
 */
package com.b2c.model.calendar;

import com.google.gson.annotations.SerializedName;

public class CalendarGenerateAuth {

    @SerializedName("DeviceType")
    private int deviceType;
    @SerializedName("Version")
    private String version;
    @SerializedName("Model")
    private String model;
    @SerializedName("Manufacturer")
    private String manufacturer;
    /**
     * Both int fields have setters only; any that is never set is still serialized, as 0.
     */
    @SerializedName("OtpFor")
    private int otpFor;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setOtpFor(int otpFor) {
        this.otpFor = otpFor;
    }
}
