/*
 * Covers a set of calendar rules: a six o'clock reminder push whose notification opens the
 * calendar, and the free plan sending Share Calendar to the plans page. It also covers unticking a
 * connect to stop sharing, a calendar that is no longer shared refusing to show, and a MeetIn
 * spanning several days being listed on each of them. shows searches the view tree for a text, so
 * messages such as snackbars can be found without knowing their ids.
 */
package com.b2c.module.events.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.firebaseService.MyFirebaseMessagingService;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.CalenderActivity;
import com.b2c.module.events.activities.SelectConnectActivity;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.premium.PaymentWebViewActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

public class CalendarRulesTest extends CalendarTestCase {

    /** Whether a view on the activity's screen shows the text (a snackbar message, say). */
    static boolean shows(View view, String text) {
        // Walks the tree depth-first: a TextView matches on exactly equal content, and a ViewGroup
        // recurses into its children, returning at the first match. Any other view, or an empty
        // group, yields false.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void sixPmReminderPushOpensTheCalendar() {
        UserData me = signIn("Asha");
        call(me.getAuthData().getToken(), "POST", "Events", CalendarJobsTest.meetIn("Standup", LocalDate.now(), ""));

        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The push is delivered by calling onMessageReceived directly with a data-only message
        // whose targetOperation is Notify_SixReminder.
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.googleapis.com")
                .addData("targetOperation", "Notify_SixReminder").addData("title", "Tomorrow").addData("body", "1 MeetIn").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Takes the most recent notification and pulls out the intent saved in its PendingIntent,
        // which is what a tap would launch. An empty list would throw here.
        Intent tap = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();

        CalenderActivity calendar = start(CalenderActivity.class, tap);
        RecyclerView list = calendar.findViewById(R.id.recycle_calender);
        // The calendar opened from the tap must list the one Standup created for today.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void shareCalendarOnTheFreePlanOpensThePlansInstead() {
        signIn("Asha");
        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        click(home.findViewById(R.id.card_news_feed));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(home)) != null);
        assertEquals(PaymentWebViewActivity.class.getName(), next[0].getComponent().getClassName());
        // On the free plan, no option dialog may appear at all.
        assertNull(shownDialogView(R.id.recycle_option));
    }

    @Test
    public void untickingAConnectStopsSharingTheCalendarWithThem() {
        UserData me = signIn("Asha");
        JsonObject ravi = otherUser("Ravi");
        connect(me, ravi);
        // Asha already shares with Ravi, so clicking his row in the picker unticks him.
        call(me.getAuthData().getToken(), "POST", "CalendarShare", "{\"ConnectUserIds\":[\"" + ravi.get("Id").getAsString() + "\"],\"CalendarShareStatus\":1}");

        // Started by an explicit intent, since only the picker itself is under test here, not the
        // path from home.
        SelectConnectActivity select = start(SelectConnectActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectConnectActivity.class));
        RecyclerView connects = select.findViewById(R.id.recycle_view);
        waitFor(() -> connects.getAdapter() != null && connects.getAdapter().getItemCount() == 1);
        clickRow(connects, "Ravi");
        ((Toolbar) select.findViewById(R.id.includeToolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
        waitFor(() -> { frames(); return select.isFinishing(); });

        JsonObject meAsRavisConnect = call(token(ravi), "GET", "Connects/All", null).getAsJsonArray().get(0).getAsJsonObject();
        // After the save, the server side is checked: Ravi's connect record of Asha must report
        // IsCalendarSharing as 0.
        assertEquals(0, meAsRavisConnect.get("IsCalendarSharing").getAsInt());
    }

    @Test
    public void aCalendarNoLongerSharedShowsWhyAndNoMeetIns() {
        signIn("Asha");
        JsonObject ravi = otherUser("Ravi");
        call(token(ravi), "POST", "Events", CalendarJobsTest.meetIn("Interview", LocalDate.now(), ""));
        // Ravi never shared with Asha, yet his calendar is requested by passing his
        // ConnectUserData under data.
        ConnectUserData picked = new ConnectUserData();
        picked.setUserId(ravi.get("Id").getAsString());
        picked.setName("Ravi");

        CalenderActivity calendar = start(CalenderActivity.class, new Intent().putExtra("data", picked));
        waitFor(() -> { frames(); return shows(calendar.getWindow().getDecorView(), "This calendar is not shared with you."); });
        RecyclerView list = calendar.findViewById(R.id.recycle_created);
        // When sharing is refused the list gets no adapter at all, so Ravi's Interview is never
        // shown.
        assertNull(list.getAdapter());
    }

    @Test
    public void aMeetInOverSeveralDaysIsListedOnEachOfThem() {
        UserData me = signIn("Asha");
        LocalDate today = LocalDate.now();
        // An EndDate two days after StartDate makes the event cover today and the following two
        // days.
        call(me.getAuthData().getToken(), "POST", "Events", CalendarJobsTest.meetIn("Conference", today, ",\"EndDate\":\"" + today.plusDays(2) + "\""));

        CalenderActivity calendar = start(CalenderActivity.class, new Intent());
        RecyclerView list = calendar.findViewById(R.id.recycle_calender);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Two days ahead is the last day covered, so Conference must still be listed there. Three
        // days ahead is past EndDate, so the list is empty.
        tapDay(calendar.findViewById(R.id.calendar), today.plusDays(2));
        assertTrue(clickText(list, "Conference"));
        tapDay(calendar.findViewById(R.id.calendar), today.plusDays(3));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
