/*
 * Gson-read flag telling whether the user's plan expires today; false when the key is absent.
 */
package com.b2c.model.home;

import com.google.gson.annotations.SerializedName;

public class UserPlanExpiring {

    @SerializedName("ExpiringToday")
    private boolean expiringToday;

    public boolean isExpiringToday() {
        return expiringToday;
    }
}
