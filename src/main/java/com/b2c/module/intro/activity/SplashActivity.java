/*
 * Decides where the app goes at launch. When started with a "targetOperation" extra, as from a
 * notification, it forwards to the screen the notification payload maps to, or to login if the
 * user is logged out. Otherwise it shows the splash layout and checks Google Play for an immediate
 * update. It calls showNextScreen only after that check, the update flow or a failure, and
 * showNextScreen opens home or the intro depending on the stored login flag.
 */
package com.b2c.module.intro.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.util.AppPreference;
import com.b2c.util.AppUtils;
import com.b2c.util.NotificationHelper;
import com.b2c.view.TestScreen;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

public class SplashActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = this.getIntent().getExtras();

        // The layout is not inflated on this path, since the activity finishes before it would be
        // seen.
        if (extras != null && extras.getString("targetOperation") != null) {

            if (AppUtils.isLogout(this)) {
                Intent intent = new Intent(this, LoginActivity.class);
                // Clearing the task and starting a new one leaves login as the only screen, so
                // Back cannot reach screens from the earlier session.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }

            String targetOperation = extras.getString("targetOperation");
            String targetId = extras.getString("targetId");
            NotificationHelper notificationHelper = new NotificationHelper();
            Intent intent = notificationHelper.getIntentByPayload(targetId, targetOperation, SplashActivity.this);
            // setFlags replaces any flags the returned intent had, and CLEAR_TOP closes the
            // activities above the target if it is already in the task. All the original extras,
            // targetOperation and targetId included, are then copied onto the new intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        String token = AppPreference.getAppPreference(this).getString("pref_device_token");
        // The token itself is not written to the log
        Log.e("Device token", token != null ? "available" : "missing");

        TestScreen testScreen = new TestScreen();
        int sum = testScreen.sum();

        Log.e("Show Sum", sum + "");

        // Navigation waits on this check; showNextScreen is called only from its callbacks, from
        // requestUpdate's exception handler or from onActivityResult.
        checkUpdate();

    }

    private void showNextScreen() {

        AppPreference appPreference = AppPreference.getAppPreference(this);
        // Both branches clear the task so the splash is not left behind Back.
        if (appPreference.getBoolean("is_loged_in")) {
            Intent intent = new Intent(this, NewHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, IntroActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void checkUpdate() {

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfo.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Only an available update that may be installed as an immediate, blocking update
                // starts the flow; any other case goes straight on.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    requestUpdate(appUpdateManager, appUpdateInfo);
                } else {
                    showNextScreen();
                }
            }
        });

        // A failed check must not block launch, so it proceeds as if no update were available.
        appUpdateInfo.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                showNextScreen();
            }
        });
    }

    private void requestUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        try {
            // onActivityResult matches request code 1000 to pick out this flow's result.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1000);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            showNextScreen();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            // RESULT_OK goes on; any other result, such as the user cancelling, runs the check
            // again. So while an immediate update stays available, the update flow is shown again
            // rather than letting the user in.
            if (resultCode == RESULT_OK) {
                showNextScreen();
            } else {
                checkUpdate();
            }
        }
    }
}
