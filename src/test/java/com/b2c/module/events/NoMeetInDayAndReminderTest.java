/*
 * Opens today's entry from the calendar list for two event templates and checks that each is
 * routed to its own detail screen. Template 2 goes to NoEventDetailActivity, where deleting
 * finishes the activity and sets the stored event's IsDeleted flag. Template 3 goes to
 * ReminderDetailActivity, where the copied link and the share message are checked.
 */
package com.b2c.module.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.CalenderActivity;
import com.b2c.module.events.activities.NoEventDetailActivity;
import com.b2c.module.events.activities.ReminderDetailActivity;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;

public class NoMeetInDayAndReminderTest extends EventTestCase {

    @Test
    public void organiserOpensTodaysNoMeetInDayFromTheCalendarAndDeletesIt() {
        UserData ann = signIn("Ann");
        // The day runs from 00:00 to 23:59 today. The wait below expects it to be the single row
        // listed, so index 0 is this event.
        JsonObject day = meeting(caller(ann), "Offsite prep", 2, LocalDate.now(), "00:00", "23:59");

        CalenderActivity calendar = start(CalenderActivity.class, new Intent());
        RecyclerView list = calendar.findViewById(R.id.recycle_calender);
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.constraint_root));
        Intent open = nextStarted(calendar);
        assertEquals(NoEventDetailActivity.class.getName(), open.getComponent().getClassName());

        NoEventDetailActivity detail = start(NoEventDetailActivity.class, open);
        waitForText(detail, R.id.text_event_title, "Offsite prep");
        click(detail.findViewById(R.id.constraint_more_option));
        pickOption(detail, "Delete MeetIn'");
        confirmDialog(R.id.button_confirm);
        waitFor(detail::isFinishing);
        // Checks the stored event's IsDeleted flag, so a delete that failed on the server fails
        // the test even though the screen closed.
        assertTrue(storedEvent(day.get("Id").getAsString()).get("IsDeleted").getAsBoolean());
    }

    @Test
    public void organiserOpensTodaysReminderFromTheCalendarCopiesItsLinkAndSharesIt() {
        UserData ann = signIn("Ann");
        JsonObject reminder = meeting(caller(ann), "Renew licence", 3, LocalDate.now(), "09:00", "09:15");

        CalenderActivity calendar = start(CalenderActivity.class, new Intent());
        RecyclerView list = calendar.findViewById(R.id.recycle_calender);
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.constraint_root));
        Intent open = nextStarted(calendar);
        assertEquals(ReminderDetailActivity.class.getName(), open.getComponent().getClassName());

        ReminderDetailActivity detail = start(ReminderDetailActivity.class, open);
        waitForText(detail, R.id.text_event_title, "Renew licence");
        click(detail.findViewById(R.id.constraint_more_option));
        pickOption(detail, "Copy URL Link");
        // The copied link must be EventBaseUrl followed directly by EventUrlPath, with nothing
        // inserted between them.
        assertEquals(reminder.get("EventBaseUrl").getAsString() + reminder.get("EventUrlPath").getAsString(), clipboardText());

        click(detail.findViewById(R.id.constraint_share));
        ShareProfileActivity share = start(ShareProfileActivity.class, nextStarted(detail));
        assertTrue(((TextView) share.findViewById(R.id.edit_message)).getText().toString().contains("Renew licence"));
    }
}
