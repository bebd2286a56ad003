/*
 * Checks the home tab: the signed-in name, the unread count on the toolbar bell, the screens that
 * the bell, search and each speed-dial shortcut start, and the plan-expiry dialog that leads to
 * the payment page. Unread notifications are inserted straight into the local database before the
 * screen starts, so the badge counts stored rows. The plan flag set on api is cleared after each
 * test, so a test that turns it on cannot bring up the dialog in the next one.
 */
package com.b2c.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.database.DatabaseManager;
import com.b2c.database.entity.NotificationEntity;
import com.b2c.model.user.UserData;
import com.b2c.module.addEvents.activities.NewAddEventActivity;
import com.b2c.module.addEvents.activities.NoEventDayActivity;
import com.b2c.module.addEvents.activities.reminder.AddReminderActivity;
import com.b2c.module.more.activities.NotificationActivity;
import com.b2c.module.premium.PaymentWebViewActivity;
import com.b2c.module.search.GlobalSearchActivity;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.b2c.module.task.activities.AddTaskActivity;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTabTest extends AppTestCase {

    /**
     * JUnit runs this after every test, including failed ones, so the expiring-plan flag is reset
     * even when an assertion ends the test early.
     */
    @After
    public void resetPlan() {
        api.setPlanExpiringToday(false);
    }

    @Test
    public void homeTabShowsNameAndOpensBellSearchAndShortcuts() {
        UserData user = signIn("Asha Rao");
        // Two unread rows and one read row are stored, so a badge that counts only unread rows
        // reads "2" and not "3".
        for (boolean read : new boolean[]{false, false, true}) {
            NotificationEntity n = new NotificationEntity();
            n.setUserId(user.getId());
            n.setTitle("Ravi sent you a connect request");
            n.setRead(read);
            DatabaseManager.getAppDatabase(RuntimeEnvironment.getApplication()).notificationDao().insert(n);
        }
        NewHomeActivity home = start(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        // waitFor gets a condition that holds at once, giving it one pass before the name and the
        // absent dialog are read.
        waitFor(() -> true);
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.text_user)).getText().toString());
        // With the expiring flag left false, no plan-expiry dialog may appear.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The bell is the action view of the toolbar menu item, so both the badge lookup and the
        // click go through that view and not through the menu item.
        View bell = toolbar.getMenu().findItem(R.id.menu_notification).getActionView();
        TextView badge = bell.findViewById(R.id.unread_notification_badge);
        assertEquals("2", badge.getText().toString());
        click(bell);
        assertEquals(NotificationActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        click(home.findViewById(R.id.menu_search));
        assertEquals(GlobalSearchActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        SpeedDialView speedDial = home.findViewById(R.id.speedDial);
        // Six shortcuts map by index to the six screens below. The first two both start
        // NewAddEventActivity and differ only in the extra checked for index 1.
        int[] actions = {R.id.fab_create_meetin, R.id.fab_create_public_meetin, R.id.fab_no_meetin_day,
                R.id.fab_add_reminder, R.id.fab_add_task, R.id.fab_share_profile};
        Class<?>[] screens = {NewAddEventActivity.class, NewAddEventActivity.class, NoEventDayActivity.class,
                AddReminderActivity.class, AddTaskActivity.class, ShareProfileActivity.class};
        for (int i = 0; i < actions.length; i++) {
            // The speed dial is opened before every tap so the action item is shown. The click
            // goes to the item's inner sd_fab button.
            speedDial.open();
            click(speedDial.findViewById(actions[i]).findViewById(R.id.sd_fab));
            Intent next = nextStarted(home);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Index 1 is the public MeetIn' shortcut. Index 5 is the share-profile shortcut, which
            // must carry the signed-in user as a serializable extra with the same id.
            if (i == 1) assertEquals("public_event", next.getStringExtra("public_event"));
            if (i == 5) assertEquals(user.getId(), ((UserData) next.getSerializableExtra("myprofile_data")).getId());
        }
    }

    @Test
    public void planExpiringTodayOffersTheSignedInPaymentPage() {
        signIn("Asha Rao");
        // The flag is set before the screen starts, so the home screen's plan check sees a plan
        // expiring today and shows the dialog.
        api.setPlanExpiringToday(true);
        NewHomeActivity home = start(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // button_upgrade is looked up among the dialog's own views. After the tap the dialog must
        // be closed and the next started screen must be the payment page.
        click(dialog.findViewById(R.id.button_upgrade));
        assertTrue(!dialog.isShowing());
        Intent next = nextStarted(home);
        assertEquals(PaymentWebViewActivity.class.getName(), next.getComponent().getClassName());

        PaymentWebViewActivity payment = start(PaymentWebViewActivity.class, next);
        WebView web = payment.findViewById(R.id.web_view);
        // The payment page loads its URL some time after start, so the test waits until the
        // WebView shadow reports a loaded URL.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // The loaded page is a one-time sign-in with a non-empty encrypted token and a redirect to
        // PAYMENT_WEB_VIEW_URL, so the user reaches payment already signed in.
        assertEquals("/Account/OneTimeSignIn", page.getPath());
        assertTrue(page.getQueryParameter("encryptedAuthToken").length() > 0);
        assertEquals(PaymentWebViewActivity.PAYMENT_WEB_VIEW_URL, page.getQueryParameter("redirectUrl"));
    }
}
