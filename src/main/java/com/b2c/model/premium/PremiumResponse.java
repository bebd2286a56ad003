/*
 * Gson-read feature flags: card scanning, task aggregation and calendar sharing, each false when
 * the server omits it.
 */
package com.b2c.model.premium;

import com.google.gson.annotations.SerializedName;

public class PremiumResponse {

    @SerializedName("CardScanning")
    private boolean cardScanning;
    @SerializedName("TaskAggregator")
    private boolean taskAggregator;
    @SerializedName("CalendarShare")
    private boolean calendarShare;

    public boolean isCardScanning() {
        return cardScanning;
    }

    public boolean isTaskAggregator() {
        return taskAggregator;
    }

    public boolean isCalendarShare() {
        return calendarShare;
    }
}
