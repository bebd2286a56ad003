/*
 * Checks two lists on the event detail screen. One is the activity tracker on the third tab, which
 * should report an invitee's Going answer. The other is the invitee list reached from the avatar
 * stack, whose tabs count invitees by answer. In both tests the answer is sent through the API as
 * the invitee before the screen opens, so the screen must read it from the server when it loads.
 */
package com.b2c.module.events;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.events.activities.InviteeListActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

public class TrackerAndInviteesTest extends EventTestCase {

    @Test
    public void organiserReadsTheActivityLogOfTheMeetIn() {
        UserData ann = signIn("Ann");
        JsonObject bea = someone("Bea");
        // Bea's JSON is converted to UserData so it can be passed as an invitee the same way the
        // signed-in user is elsewhere.
        JsonObject meeting = meeting(caller(ann), "Launch plan", 0, new Gson().fromJson(bea, UserData.class));
        JsonObject going = new JsonObject();
        going.addProperty("EventId", meeting.get("Id").getAsString());
        going.addProperty("RSVPResponse", 2);
        call(bea, "Events/RsvpResponse", going);

        EventDetailActivity detail = start(EventDetailActivity.class,
                new Intent().putExtra("deeplink_data", meeting.get("EventUrlPath").getAsString()));
        waitForText(detail, R.id.text_event_title, "Launch plan");
        // getTabAt(2) is the third tab. The tracker list is looked up only after the click, and
        // the wait allows for its view not existing until the tab's page is built.
        click(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(2).view);
        waitFor(() -> detail.findViewById(R.id.recycle_traker) != null);
        RecyclerView log = detail.findViewById(R.id.recycle_traker);
        // Waiting for exactly two entries keeps the check from reading the log before the going
        // entry has arrived.
        waitFor(() -> log.getAdapter() != null && log.getAdapter().getItemCount() == 2);
        assertEquals("Bea is going to 'Launch plan'", ((TextView) row(log).findViewById(R.id.text_activity)).getText().toString().trim());
    }

    @Test
    public void inviteeOpensAllInviteesFromTheAvatarStack() {
        UserData bea = signIn("Bea");
        JsonObject ann = someone("Ann");
        JsonObject cal = someone("Cal");
        JsonObject meeting = meeting(ann, "Launch plan", 0, bea, new Gson().fromJson(cal, UserData.class));
        JsonObject going = new JsonObject();
        going.addProperty("EventId", meeting.get("Id").getAsString());
        going.addProperty("RSVPResponse", 2);
        // Only Cal answers Going, and Bea, the signed-in invitee, gives no answer. That produces
        // Going (1) on tab 0 and No Response (1) on tab 3.
        call(cal, "Events/RsvpResponse", going);

        EventDetailActivity detail = start(EventDetailActivity.class,
                new Intent().putExtra("deeplink_data", meeting.get("EventUrlPath").getAsString()));
        waitForText(detail, R.id.text_event_title, "Launch plan");
        RecyclerView stack = detail.findViewById(R.id.recycle_connects);
        click(row(stack).findViewById(R.id.image));
        Intent all = nextStarted(detail);
        InviteeListActivity invitees = start(InviteeListActivity.class, all);

        TabLayout tabs = invitees.findViewById(R.id.tabs);
        assertEquals("Going (1)", tabs.getTabAt(0).getText().toString());
        assertEquals("No Response (1)", tabs.getTabAt(3).getText().toString());
        RecyclerView list = invitees.findViewById(R.id.recycle_view);
        // The list shows a single row, and it must be Cal, the one invitee who answered Going.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Cal", ((TextView) row(list).findViewById(R.id.text_name)).getText().toString());
    }
}
