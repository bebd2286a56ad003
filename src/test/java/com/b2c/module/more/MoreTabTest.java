/*
 * Tests the More tab: each row's target screen, web page or share sheet; saving app settings and
 * reading them back; and sending feedback with and without an attachment. installApp registers
 * another app's activity with Robolectric's package manager, so share and browser intents can
 * resolve. moreTab opens the tab, and tapRow walks the row list by position. Rows are therefore
 * found by their visible label and not by a fixed index, and every tap returns the intent it led
 * to.
 */
package com.b2c.module.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.more.activities.AppSettingActivity;
import com.b2c.module.more.activities.FeedbackActivity;
import com.b2c.module.more.activities.NotificationActivity;
import com.b2c.module.premium.OrdersWebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class MoreTabTest extends AppTestCase {

    /** Another app on the device that handles this action (and type or scheme). */
    private static void installApp(String action, String type, String scheme) throws Exception {
        // The action string doubles as the activity's class name, so each action gets its own
        // component in the same package.
        ComponentName app = new ComponentName("com.example.other", action);
        // Registering a component with a different name adds a second activity. The filter then
        // routes matching intents to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A null type or scheme leaves that part off the filter: here SEND matches text/plain, and
        // VIEW matches https links.
        if (type != null) filter.addDataType(type);
        if (scheme != null) filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private static NewHomeActivity moreTab() {
        NewHomeActivity home = start(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        // nav_setting is the More tab. text_app_version exists only once that tab's fragment is
        // shown, so waiting for it confirms the tab has loaded.
        click(home.findViewById(R.id.nav_setting));
        waitFor(() -> home.findViewById(R.id.text_app_version) != null);
        return home;
    }

    /** Scrolls to the More row with this label, taps it and returns what it started. */
    private static Intent tapRow(NewHomeActivity home, String label) {
        RecyclerView rows = home.findViewById(R.id.recycle);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling the main looper for 100 ms lets the holder for position i
            // be laid out. Without it, findViewHolderForAdapterPosition can return null and
            // itemView would throw.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (label.equals(((TextView) row.findViewById(R.id.text_name)).getText().toString())) {
                // The click goes to the row's root view. The intent returned is whatever the tap
                // started, or null if it started nothing.
                click(row.findViewById(R.id.root));
                return nextStarted(home);
            }
        }
        // Fails the test when no row carries the label, for example after a label's text changes.
        throw new AssertionError("no row " + label);
    }

    @Test
    public void moreTabRowsOpenTheirScreensPagesAndShareSheet() throws Exception {
        signIn("Asha Rao");
        // Both apps are installed before the tab opens, so Share App and the web page rows have an
        // activity to resolve to.
        installApp(Intent.ACTION_SEND, "text/plain", null);
        installApp(Intent.ACTION_VIEW, null, "https");
        NewHomeActivity home = moreTab();

        Intent share = tapRow(home, "Share App");
        // Share App wraps a SEND intent in a chooser, and the inner intent's text must contain the
        // Play Store link.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/"));
        assertEquals(NotificationActivity.class.getName(), tapRow(home, "Notifications").getComponent().getClassName());
        assertEquals(AppSettingActivity.class.getName(), tapRow(home, "App Settings").getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), tapRow(home, "Give Us Feedback").getComponent().getClassName());
        // Privacy and terms open as URLs, so only the path of each intent's data is checked.
        assertEquals("/privacy/index", tapRow(home, "Privacy Policy").getData().getPath());
        assertEquals("/terms/index", tapRow(home, "Terms & Conditions").getData().getPath());

        Intent orders = tapRow(home, "My Orders");
        assertEquals(OrdersWebViewActivity.class.getName(), orders.getComponent().getClassName());
        // Like the payment page, the orders page loads a one-time sign-in that redirects to
        // ORDERS_WEB_VIEW_URL.
        OrdersWebViewActivity page = start(OrdersWebViewActivity.class, orders);
        WebView web = page.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        Uri signIn = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("/Account/OneTimeSignIn", signIn.getPath());
        assertEquals(OrdersWebViewActivity.ORDERS_WEB_VIEW_URL, signIn.getQueryParameter("redirectUrl"));
    }

    /** Taps the switch if it does not already read as wanted. */
    private static void turn(SwitchCompat toggle, boolean on) {
        // Clicking only on a mismatch works from either starting state. The assert catches a click
        // that failed to change the switch.
        if (toggle.isChecked() != on) click(toggle);
        assertEquals(on, toggle.isChecked());
    }

    @Test
    public void appSettingsAreSavedAndShownAgainFromTheServer() {
        signIn("Asha Rao");
        NewHomeActivity home = moreTab();
        Intent open = tapRow(home, "App Settings");
        AppSettingActivity settings = start(AppSettingActivity.class, open);
        // The latest dialog right after start is taken as the loading dialog. Switches are changed
        // only after it closes, so they are not set while settings are still loading.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        turn(settings.findViewById(R.id.switch_searchable), false);
        turn(settings.findViewById(R.id.switch_notification), true);
        turn(settings.findViewById(R.id.switch_email_notification), true);
        // menu_save is tapped, and the snackbar appearing marks the end of the save.
        click(settings.findViewById(R.id.menu_save));
        waitFor(() -> settings.findViewById(R.id.snackbar_text) != null);
        assertEquals("Your settings have been saved.", ((TextView) settings.findViewById(R.id.snackbar_text)).getText().toString());
        // the email switch reads "no emails": checked is sent as EmailNotifications false
        JsonObject saved = new JsonObject();
        // Searchable off, notifications on and email on are saved as ProfileVisibility false,
        // MutePushNotifications true and EmailNotifications false. Both notification switches
        // therefore send the inverse of their checked state.
        saved.addProperty("EmailNotifications", false);
        saved.addProperty("MutePushNotifications", true);
        saved.addProperty("ProfileVisibility", false);
        // contains relies on JsonObject equality, so some stored row must have exactly these three
        // properties with these values.
        assertTrue(api.table("settings").contains(saved));

        // The activity is reopened with the same intent. Searchable reading off again shows the
        // values were loaded back, after which the other two must read checked.
        AppSettingActivity again = start(AppSettingActivity.class, open);
        SwitchCompat searchableAgain = again.findViewById(R.id.switch_searchable);
        waitFor(() -> !searchableAgain.isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_notification)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_email_notification)).isChecked());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        signIn("Asha Rao");
        FeedbackActivity feedback = start(FeedbackActivity.class, tapRow(moreTab(), "Give Us Feedback"));
        // The row count is taken before submitting, so any row added by the blank submit would
        // show as a difference.
        int sent = api.table("feedback").size();
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("   ");
        // Three spaces count as empty: the form must show the prompt, stay open, and send nothing.
        click(feedback.findViewById(R.id.button_submit));
        assertEquals("Please write your feedback", ((TextView) feedback.findViewById(R.id.snackbar_text)).getText().toString());
        assertFalse(feedback.isFinishing());
        assertEquals(sent, api.table("feedback").size());
    }

    @Test
    public void feedbackWithAFileReachesTheServerAndClosesTheForm() throws Exception {
        String me = signIn("Asha Rao").getId();
        NewHomeActivity home = moreTab();
        FeedbackActivity feedback = start(FeedbackActivity.class, tapRow(home, "Give Us Feedback"));
        // Tapping the attachment label must start an open-document picker. The result fed back
        // below points at a file written to the cache directory.
        click(feedback.findViewById(R.id.text_attachment));
        Intent pick = nextStarted(feedback);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File log = new File(feedback.getCacheDir(), "screen.log");
        Files.writeString(log.toPath(), "the list stops scrolling");
        // receiveResult hands RESULT_OK and the log's file URI to the activity's result handling,
        // as a picker would. The label then shows the file name.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(log)));
        assertEquals("screen.log", ((TextView) feedback.findViewById(R.id.text_attachment)).getText().toString());

        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("Please add a dark theme");
        click(feedback.findViewById(R.id.button_submit));
        // The form finishing marks the send as done. The feedback rows are then scanned for this
        // user's entry.
        waitFor(feedback::isFinishing);
        JsonObject sent = null;
        // The loop keeps the last matching row, so the check reads the latest feedback from this
        // user.
        for (JsonElement f : api.table("feedback")) if (me.equals(f.getAsJsonObject().get("UserId").getAsString())) sent = f.getAsJsonObject();
        assertEquals("Please add a dark theme", sent.get("FeedBack").getAsString());
        assertEquals("screen.log", sent.get("FileName").getAsString());
        // A non-zero FileSize shows the file's content was sent along with its name.
        assertFalse(sent.get("FileSize").getAsInt() == 0);
    }
}
