/*
 * Exercises several calendar features. These are the home card that lists the day's MeetIns with
 * created and awaiting filters and per-day dots, viewing a connect's shared calendar by day with
 * titles hidden, sharing one's calendar with ticked connects on the paid plan, the sync page
 * opened through a one-time sign-in link, and the tag picker. Data is set up with API calls whose
 * JSON bodies come from meetIn. Screens are then driven and checked against both their views and
 * the server's responses. The @After hook clears the paid plan after every test.
 */
package com.b2c.module.events.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.firebaseService.MyFirebaseMessagingService;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.CalenderActivity;
import com.b2c.module.events.activities.NoEventDetailActivity;
import com.b2c.module.events.activities.SelectCalendarOfOtherActivity;
import com.b2c.module.events.activities.SelectConnectActivity;
import com.b2c.module.events.activities.SychCalendarWebViewActivity;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.tag.SelectTagActivity;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class CalendarJobsTest extends CalendarTestCase {

    @After
    public void freePlanAgain() {
        // Runs after every test, including failed ones, so setPlanPaid(true) in the share test
        // cannot leak into tests that expect the free plan.
        api.setPlanPaid(false);
    }

    static String meetIn(String title, LocalDate day, String more) {
        // Builds the body by plain concatenation. The title goes in unescaped, and the day prints
        // in ISO form through LocalDate.toString. more must be empty or begin with a comma: for
        // example, more of ,"EventTemplateType":2 yields
        // {"Title":"Leave","StartDate":"<day>","EventTemplateType":2}.
        return "{\"Title\":\"" + title + "\",\"StartDate\":\"" + day + "\"" + more + "}";
    }

    /** The dots drawn under a day's number. */
    static int dots(TextView cell) {
        // Counts the DotSpan marks across the whole cell text. The cast assumes the cell's text is
        // a Spanned.
        return ((Spanned) cell.getText()).getSpans(0, cell.length(), DotSpan.class).length;
    }

    @Test
    public void homeCalendarCardListsTheDaysMeetInsByFilterAndOpensThemByTemplate() {
        UserData me = signIn("Asha");
        LocalDate today = LocalDate.now();
        call(me.getAuthData().getToken(), "POST", "Events", meetIn("Standup", today, ",\"StartTime\":\"09:00\",\"EndTime\":\"09:30\""));
        // Leave is created for tomorrow with template type 2. Its response is kept so its
        // EventUrlPath can be compared with the extra the calendar passes on.
        JsonObject leave = call(me.getAuthData().getToken(), "POST", "Events", meetIn("Leave", today.plusDays(1), ",\"EventTemplateType\":2")).getAsJsonObject();
        JsonObject ravi = otherUser("Ravi");
        // Ravi's Review invites the signed-in user, so it is expected under the awaiting chip
        // rather than in the default list.
        call(token(ravi), "POST", "Events", meetIn("Review", today, ",\"Invitees\":[{\"InviteeId\":\"" + me.getId() + "\"}]"));

        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        click(home.findViewById(R.id.card_upcoming_meetin));
        CalenderActivity calendar = start(CalenderActivity.class, nextStarted(home));
        RecyclerView list = calendar.findViewById(R.id.recycle_calender);
        // Only Standup counts for today in the default list, because Leave is tomorrow and Review
        // is another user's invitation.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        frames();
        assertEquals("Standup", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        View month = calendar.findViewById(R.id.calendar);
        // Tomorrow carries one dot, for Leave. Three days ahead has no events and so no dot.
        assertEquals(1, dots(dayCell(month, today.plusDays(1))));
        assertEquals(0, dots(dayCell(month, today.plusDays(3))));

        click(calendar.findViewById(R.id.chip_awaite));
        frames();
        assertEquals("Review", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());

        click(calendar.findViewById(R.id.chip_created));
        // With the created chip on, tapping tomorrow lists just Leave. Its row must open
        // NoEventDetailActivity with the URL path in the ccalender_data extra.
        tapDay(month, today.plusDays(1));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(clickText(list, "Leave"));
        Intent detail = nextStarted(calendar);
        assertEquals(NoEventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(leave.getAsJsonObject("Data").get("EventUrlPath").getAsString(), detail.getStringExtra("ccalender_data"));
    }

    @Test
    public void connectsCalendarIsPickedFromTheCalendarMenuAndShownByDayWithoutTitles() {
        UserData me = signIn("Asha");
        JsonObject ravi = otherUser("Ravi");
        connect(me, ravi);
        // Ravi shares his calendar with Asha first, which the later loading of his calendar
        // depends on.
        call(token(ravi), "POST", "CalendarShare", "{\"ConnectUserIds\":[\"" + me.getId() + "\"],\"CalendarShareStatus\":1}");
        LocalDate today = LocalDate.now();
        call(token(ravi), "POST", "Events", meetIn("Interview", today.plusDays(2), ",\"StartTime\":\"10:00\",\"EndTime\":\"11:00\""));
        call(token(ravi), "POST", "Events", meetIn("Dinner", today.plusDays(4), ",\"StartTime\":\"17:00\",\"EndTime\":\"17:45\""));

        CalenderActivity calendar = start(CalenderActivity.class, new Intent());
        Toolbar toolbar = calendar.findViewById(R.id.includeToolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_view_calendar_of, 0);
        Intent pick = nextStarted(calendar);
        SelectCalendarOfOtherActivity select = start(SelectCalendarOfOtherActivity.class, pick);
        RecyclerView people = select.findViewById(R.id.recycle_view);
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2);
        clickRow(people, "Ravi");
        // The picker's result is replayed into the calendar by hand, because Robolectric does not
        // deliver activity results between started activities on its own.
        shadowOf(calendar).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        CalenderActivity ravisCalendar = start(CalenderActivity.class, nextStarted(calendar));
        // The other person's calendar is titled with his name in upper case.
        assertEquals("RAVI", ((TextView) ravisCalendar.findViewById(R.id.text_title)).getText().toString());
        RecyclerView list = ravisCalendar.findViewById(R.id.recycle_created);
        waitFor(() -> list.getAdapter() != null);
        // No day is picked yet and nothing is scheduled today, so the list starts empty. The date
        // label shows today as EEE, MMM dd, yyyy with US names.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(today.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.US)),
                ((TextView) ravisCalendar.findViewById(R.id.text_date_of_other)).getText().toString());

        tapDay(ravisCalendar.findViewById(R.id.calendar_of_other), today.plusDays(4));
        assertEquals(1, list.getChildCount());
        // Times are shown in 12-hour form: 17:00 to 17:45 appears as 05:00 PM - 05:45 PM.
        assertEquals("05:00 PM - 05:45 PM", ((TextView) list.getChildAt(0).findViewById(R.id.text_time)).getText().toString());
        tapDay(ravisCalendar.findViewById(R.id.calendar_of_other), today.plusDays(2));
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        // On another person's calendar the title is hidden and tapping the row starts nothing, so
        // only the times are revealed.
        assertEquals(View.GONE, row.findViewById(R.id.text_title).getVisibility());
        assertEquals("10:00 AM - 11:00 AM", ((TextView) row.findViewById(R.id.text_time)).getText().toString());
        click(row);
        assertNull(nextStarted(ravisCalendar));
    }

    @Test
    public void shareCalendarOptionSharesItWithTheTickedConnects() {
        UserData me = signIn("Asha");
        JsonObject ravi = otherUser("Ravi");
        connect(me, ravi);
        // Share Calendar needs the paid plan. On the free plan the same card opens the plans page
        // instead, as CalendarRulesTest checks.
        api.setPlanPaid(true);

        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        click(home.findViewById(R.id.card_news_feed));
        RecyclerView[] options = new RecyclerView[1];
        // The one-element array lets the lambda keep the dialog's list once it appears, since a
        // lambda cannot assign a local variable.
        waitFor(() -> (options[0] = shownDialogView(R.id.recycle_option)) != null);
        clickRow(options[0], "Share Calendar");
        SelectConnectActivity select = start(SelectConnectActivity.class, nextStarted(home));
        RecyclerView connects = select.findViewById(R.id.recycle_view);
        waitFor(() -> connects.getAdapter() != null && connects.getAdapter().getItemCount() == 1);
        clickRow(connects, "Ravi");
        ((Toolbar) select.findViewById(R.id.includeToolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
        waitFor(() -> { frames(); return select.isFinishing(); });

        // Reads the share from Ravi's side: his first connect must name Asha in CalendarSharedBy.
        JsonObject meAsRavisConnect = call(token(ravi), "GET", "Connects/All", null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(me.getId(), meAsRavisConnect.get("CalendarSharedBy").getAsString());
    }

    @Test
    public void syncCalendarMenuOpensTheSyncPageSignedInWithAOneTimeToken() {
        UserData me = signIn("Asha");
        // Feeds a known FCM token through the messaging service, so the sync link can be checked
        // for that exact value.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-1");

        CalenderActivity calendar = start(CalenderActivity.class, new Intent());
        ((Toolbar) calendar.findViewById(R.id.includeToolbar)).getMenu().performIdentifierAction(R.id.menu_sync_calendar, 0);
        SychCalendarWebViewActivity sync = start(SychCalendarWebViewActivity.class, nextStarted(calendar));
        Intent[] page = new Intent[1];
        // The sync screen starts the browser intent some time after it opens, so the test polls
        // until one is recorded.
        waitFor(() -> (page[0] = nextStarted(sync)) != null);

        assertEquals(Intent.ACTION_VIEW, page[0].getAction());
        Uri url = page[0].getData();
        assertEquals("/Account/OneTimeSignIn", url.getPath());
        assertEquals("fcm-token-1", url.getQueryParameter("fcmToken"));
        // The encrypted token is only checked for being present. The Authorization header sent
        // with the page must equal the sign-in token.
        assertFalse(url.getQueryParameter("encryptedAuthToken").isEmpty());
        assertEquals(me.getAuthData().getToken(), page[0].getBundleExtra("com.android.browser.headers").getString("Authorization"));
    }

    @Test
    public void selectTagListsMyTagsAndReturnsThePickedOne() {
        UserData me = signIn("Asha");
        JsonObject ravi = otherUser("Ravi");
        call(me.getAuthData().getToken(), "POST", "ContactTagging", "{\"TagName\":\"Investor\",\"TaggedTo\":\"" + ravi.get("Id").getAsString() + "\"}");

        // nothing in the app starts this screen
        SelectTagActivity select = start(SelectTagActivity.class, new Intent());
        RecyclerView tags = select.findViewById(R.id.recycle);
        waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 1);
        clickRow(tags, "Investor");

        // Picking a row finishes the picker at once, returning RESULT_OK and the tag name under
        // data.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("Investor", shadowOf(select).getResultIntent().getStringExtra("data"));
    }
}
