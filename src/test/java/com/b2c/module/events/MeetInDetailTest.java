/*
 * Drives an invitee's path from a tapped invitation notification, through the splash screen, into
 * the event detail screen. It then checks three things: the Going answer reaches the stored event,
 * the description copies to the clipboard, and sharing opens a share screen whose message carries
 * the title. rsvpOf reads the stored invitee list back, so the test checks server state as well as
 * the on-screen label.
 */
package com.b2c.module.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.intro.activity.SplashActivity;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeetInDetailTest extends EventTestCase {

    @Test
    public void inviteeOpensTheInvitationNotificationAnswersGoingAndSharesIt() {
        UserData bea = signIn("Bea");
        JsonObject ann = someone("Ann");
        JsonObject meeting = meeting(ann, "Budget review", 0, bea);

        // The extras mimic a notification tap: targetOperation names the route and targetId
        // carries the event's URL path. The splash screen is expected to turn these into a start
        // of the detail screen.
        Intent tap = new Intent(Intent.ACTION_MAIN).putExtra("targetOperation", "Event_SendInvitation")
                .putExtra("targetId", meeting.get("EventUrlPath").getAsString());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());

        EventDetailActivity detail = start(EventDetailActivity.class, next);
        waitForText(detail, R.id.text_event_title, "Budget review");

        click(detail.findViewById(R.id.contraint_going));
        // Polls the stored event instead of asserting at once, because the answer reaches the
        // server after the click returns. 2 is the value the test expects once Going is tapped.
        waitFor(() -> rsvpOf(meeting.get("Id").getAsString(), bea.getId()) == 2);
        waitForText(detail, R.id.text_going_label, "Going (1)");

        click(detail.findViewById(R.id.image_copy_desc));
        assertEquals("Agenda for Budget review", clipboardText());

        click(detail.findViewById(R.id.constraint_share));
        Intent share = nextStarted(detail);
        ShareProfileActivity shareScreen = start(ShareProfileActivity.class, share);
        assertTrue(((TextView) shareScreen.findViewById(R.id.edit_message)).getText().toString().contains("Budget review"));
    }

    /**
     * Scans the stored event's _invitees array for the first entry whose InviteeId equals userId
     * and returns its RSVPResponse. It returns -1 when no entry matches, which keeps a missing
     * invitee apart from the answers the tests compare against, such as 0 and 2.
     */
    static int rsvpOf(String eventId, String userId) {
        for (JsonElement x : storedEvent(eventId).getAsJsonArray("_invitees")) {
            JsonObject invitee = x.getAsJsonObject();
            if (userId.equals(invitee.get("InviteeId").getAsString())) return invitee.get("RSVPResponse").getAsInt();
        }
        return -1;
    }
}
