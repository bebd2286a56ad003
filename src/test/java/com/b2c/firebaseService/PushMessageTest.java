/*
 * Robolectric tests that drive MyFirebaseMessagingService directly with data messages and new
 * tokens. They then check three effects: rows in the app database's notification table,
 * notifications posted to the shadow NotificationManager, and the token recorded on the user in
 * the api's users table. deliver builds a fresh service for each message and moves the uptime
 * clock on first. shown and opens read back the posted notifications and the intent each one would
 * launch. Storing runs as WorkManager work tagged with NotificationWorkManager's class name, so
 * tests expecting nothing stored wait for that work to finish before they read an empty table.
 */
package com.b2c.firebaseService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.b2c.AppTestCase;
import com.b2c.Observers.NotificationWorkManager;
import com.b2c.R;
import com.b2c.database.DatabaseManager;
import com.b2c.database.entity.NotificationEntity;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.premium.PaymentWebViewActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;

public class PushMessageTest extends AppTestCase {

    /**
     * Robolectric's application, shared by the helpers to reach system services, WorkManager and
     * the database.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Delivers a data message as FCM would; the shown notification's id comes from the uptime
     * clock, which is moved on as it would between messages.
     */
    public static void deliver(String operation, String targetId, String title, String body) {
        // Two deliveries in one test would otherwise read the same uptime value and get the same
        // notification id, so the second would replace the first in the notification manager.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        // Only data entries are set, with no notification payload, so what gets shown is decided
        // entirely inside onMessageReceived.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                        .addData("targetOperation", operation)
                        .addData("targetId", targetId)
                        .addData("title", title)
                        .addData("body", body)
                        .build());
    }

    /**
     * Tests index into this list, so they depend on the order the shadow manager returns posted
     * notifications in.
     */
    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Unwraps the notification's content PendingIntent to the Intent it would start, so the target
     * activity and extras can be checked without firing it.
     */
    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Lets the storing work (if any was enqueued) finish. */
    private void waitForStoringWork() {
        // Polls until every WorkInfo under the NotificationWorkManager tag is in a finished state;
        // with no work enqueued the loop never runs and the wait ends at once.
        waitFor(() -> {
            try {
                for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorkManager.class.getName()).get())
                    if (!info.getState().isFinished()) return false;
                return true;
            } catch (Exception e) {
                // A failed or interrupted lookup fails the test outright instead of being read as
                // "not finished yet".
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void eventPushIsStoredAndShownOpeningTheEvent() {
        UserData me = signIn("Asha");

        deliver("Event_Create", "team-lunch", "New MeetIn'", "Ravi invited you");

        // A one-slot array lets the polling lambda hand out its last query result, since a lambda
        // cannot assign a local variable.
        List<NotificationEntity>[] rows = new List[1];
        // Storing is asynchronous, so the unread-row query is repeated until exactly one row
        // exists for the signed-in user.
        waitFor(() -> (rows[0] = DatabaseManager.getAppDatabase(app).notificationDao().getAllUnredNotifications(me.getId())).size() == 1);
        assertEquals("New MeetIn'", rows[0].get(0).getTitle());
        assertEquals("Ravi invited you", rows[0].get(0).getSubject());
        assertEquals("team-lunch", rows[0].get(0).getTargetId());

        assertEquals(1, shown().size());
        Intent open = opens(shown().get(0));
        assertEquals(EventDetailActivity.class.getName(), open.getComponent().getClassName());
        // The message's targetId reaches EventDetailActivity under the deeplink_data extra.
        assertEquals("team-lunch", open.getStringExtra("deeplink_data"));
    }

    @Test
    public void newTokenIsKeptAndSentWithTheNextSignIn() {
        // A fresh number keeps this user apart from users that other tests add to the api.
        String mobile = uniqueMobile();
        api.addVerifiedUser("Meera", "+91", mobile, "secret1");

        // The token arrives before anyone signs in, so the app has to keep it until the login
        // request can carry it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("device-token-1");

        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edit_mobile_no)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText("secret1");
        click(login.findViewById(R.id.button_continue));

        // Polls the api's users table until this user's _fcm array holds the token.
        waitFor(() -> tokensOf(mobile).contains("device-token-1"));
    }

    /**
     * Finds the user by Mobile and returns its _fcm array as JSON text; an unknown number yields
     * text with no token in it, so the caller keeps polling.
     */
    private static String tokensOf(String mobile) {
        for (JsonElement u : api.table("users")) {
            if (mobile.equals(u.getAsJsonObject().get("Mobile").getAsString()))
                return u.getAsJsonObject().getAsJsonArray("_fcm").toString();
        }
        return "";
    }

    @Test
    public void businessAndPaymentPushesAreShownButNotStored() {
        UserData me = signIn("Kiran");

        deliver("Business_Push", "offer-1", "Offer", "Try premium");
        deliver("Payment_Plan", "plan-1", "Plan", "Your plan ends today");
        // Without this wait, a zero row count below could only mean the storing work had not run
        // yet.
        waitForStoringWork();

        // getAllNotifications counts read and unread rows alike, so neither kind was stored for
        // this user.
        assertEquals(0, DatabaseManager.getAppDatabase(app).notificationDao().getAllNotifications(me.getId()).size());
        assertEquals(2, shown().size());
        // Business_Push opens NewHomeActivity and Payment_Plan opens PaymentWebViewActivity,
        // matched by delivery order.
        assertEquals(NewHomeActivity.class.getName(), opens(shown().get(0)).getComponent().getClassName());
        assertEquals(PaymentWebViewActivity.class.getName(), opens(shown().get(1)).getComponent().getClassName());
    }

    @Test
    public void pushWithNobodySignedInIsShownButNotKept() {
        deliver("Connect_AddRequest", "ravi-1", "Connect request", "Ravi wants to connect");
        waitForStoringWork();

        // Counts the whole table with raw SQL, because with nobody signed in there is no user id
        // to filter a DAO query by.
        try (Cursor stored = DatabaseManager.getAppDatabase(app).query("SELECT COUNT(*) FROM notifications", null)) {
            // COUNT(*) always returns exactly one row, so moveToFirst succeeds even when the table
            // is empty.
            stored.moveToFirst();
            assertEquals(0, stored.getInt(0));
        }
        assertEquals(1, shown().size());
    }
}
