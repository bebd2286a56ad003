/*
 * Covers how the event detail screen behaves when the server state changed after it loaded, plus
 * the organiser's edit round trip. Each test opens the meeting through open, which starts the
 * screen by deep link and waits for the title. The test then changes the meeting through a direct
 * API call, leaving the screen with stale data. The edit test performs the edit screen's save
 * through the API itself and hands the saved event back with receiveResult.
 */
package com.b2c.module.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.b2c.R;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.user.UserData;
import com.b2c.module.addEvents.activities.NewAddEventActivity;
import com.b2c.module.events.activities.EventDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MeetInRulesTest extends EventTestCase {

    @Test
    public void answeringAMeetInTheOrganiserHasCancelledShowsWhyAndLeavesTheAnswerOpen() {
        UserData bea = signIn("Bea");
        JsonObject ann = someone("Ann");
        JsonObject meeting = meeting(ann, "Budget review", 0, bea);
        EventDetailActivity detail = open(meeting);
        // The delete happens after the screen has loaded, so the Going tap below acts on a meeting
        // the screen still shows as live.
        call(ann, "Events/delete/" + meeting.get("Id").getAsString(), new JsonObject());

        click(detail.findViewById(R.id.contraint_going));
        waitFor(() -> withText(detail.getWindow().getDecorView(), "This meeting has been deleted.") != null);
        // After the refused answer, the Going control stays enabled, the stored RSVP stays 0 and
        // the label still reads Going (0). Nothing was recorded on the server or on screen.
        assertTrue(detail.findViewById(R.id.contraint_going).isEnabled());
        assertEquals(0, MeetInDetailTest.rsvpOf(meeting.get("Id").getAsString(), bea.getId()));
        assertEquals("Going (0)", ((TextView) detail.findViewById(R.id.text_going_label)).getText().toString());
    }

    @Test
    public void deletingAMeetInAlreadyCancelledOnAnotherPhoneShowsWhyAndStays() {
        UserData ann = signIn("Ann");
        JsonObject meeting = meeting(caller(ann), "Budget review", 0);
        EventDetailActivity detail = open(meeting);
        call(caller(ann), "Events/delete/" + meeting.get("Id").getAsString(), new JsonObject());

        click(detail.findViewById(R.id.constraint_more_option));
        pickOption(detail, "Delete MeetIn'");
        confirmDialog(R.id.button_confirm);
        waitFor(() -> withText(detail.getWindow().getDecorView(), "This meeting has been deleted.") != null);
        // The screen must stay open after the refused delete. In the no-MeetIn day test, a
        // successful delete finishes the activity instead.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void organiserEditsAnUpcomingMeetInAndSeesTheSavedChange() {
        UserData ann = signIn("Ann");
        JsonObject meeting = meeting(caller(ann), "Budget review", 0);
        EventDetailActivity detail = open(meeting);
        assertTrue(shadowOf(detail).getOptionsMenu().findItem(R.id.menu_edit).isVisible());

        shadowOf(detail).clickMenuItem(R.id.menu_edit);
        Intent toEdit = nextStarted(detail);
        assertEquals(NewAddEventActivity.class.getName(), toEdit.getComponent().getClassName());
        assertEquals("edit", toEdit.getStringExtra("action_type"));
        EventData sent = (EventData) toEdit.getSerializableExtra("data");
        assertEquals(meeting.get("Id").getAsString(), sent.getId());

        // What the edit screen saves and hands back.
        JsonObject edit = new JsonObject();
        edit.addProperty("Id", sent.getId());
        edit.addProperty("Title", "Budget review (moved)");
        JsonObject saved = call(caller(ann), "Events/Edit", edit).getAsJsonObject().getAsJsonObject("Data");
        // Returns RESULT_OK with the saved EventData under the data extra. The title check that
        // follows proves the detail screen applies the returned event to its views.
        shadowOf(detail).receiveResult(toEdit, Activity.RESULT_OK, new Intent().putExtra("data", new Gson().fromJson(saved, EventData.class)));
        assertEquals("Budget review (moved)", ((TextView) detail.findViewById(R.id.text_event_title)).getText().toString());
    }

    /**
     * Starts the detail screen by the meeting's EventUrlPath and blocks until the title from the
     * meeting's own JSON is shown. Callers therefore receive a loaded screen before they click
     * anything.
     */
    static EventDetailActivity open(JsonObject meeting) {
        EventDetailActivity detail = start(EventDetailActivity.class,
                new Intent().putExtra("deeplink_data", meeting.get("EventUrlPath").getAsString()));
        waitForText(detail, R.id.text_event_title, meeting.get("Title").getAsString());
        return detail;
    }
}
