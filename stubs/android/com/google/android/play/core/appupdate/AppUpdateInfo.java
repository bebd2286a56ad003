// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo (Play Core 1.x is
// not served here). The Play Store is a host that is not here, so there is never an update.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
