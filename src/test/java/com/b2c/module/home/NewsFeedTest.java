/*
 * Exercises the news feed screen and the suggestions list. The tests open a feed update, ask a
 * suggested person to connect, open a grouped update, answer going to a suggested MeetIn', and
 * remove a suggestions fragment right after adding it. Other users' actions are made by posting to
 * the API with their tokens through helpers from NotificationCentreTest. Results are checked by
 * reading api tables directly, and rows are located with find and row, which scroll a RecyclerView
 * position by position until a match is laid out.
 */
package com.b2c.module.home;

import static com.b2c.module.more.NotificationCentreTest.find;
import static com.b2c.module.more.NotificationCentreTest.postAs;
import static com.b2c.module.more.NotificationCentreTest.publicEvent;
import static com.b2c.module.more.NotificationCentreTest.row;
import static com.b2c.module.more.NotificationCentreTest.token;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.friend.UserProfileActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;

public class NewsFeedTest extends AppTestCase {

    /** The feed's horizontal strip (people or MeetIn's to join), scrolled into view. */
    static RecyclerView strip(RecyclerView feedList, int stripId) {
        // The strip is itself one row of the feed list, so find scrolls the feed until some row
        // holds a view with stripId. It throws an AssertionError if no row does.
        return find(feedList, view -> view.findViewById(stripId));
    }

    /**
     * Reads Profile.ProfileUrlPath from an added user's JSON. The profile screen is expected to
     * receive this same path as its deeplink_data extra.
     */
    private static String pathOf(JsonObject user) {
        return user.getAsJsonObject("Profile").get("ProfileUrlPath").getAsString();
    }

    private static FeedActivity openFeed() {
        return start(FeedActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class));
    }

    @Test
    public void feedUpdateOpensTheProfileAndASuggestedPersonIsAsked() throws IOException {
        JsonObject ravi = api.addVerifiedUser("Ravi", "+91", uniqueMobile(), "secret1");
        api.addVerifiedUser("Tara", "+91", uniqueMobile(), "secret1");
        UserData me = signIn("Anil");
        // Ravi sends the signed-in user a connect request by posting to Connects with his own
        // token, which gives the feed the "wants to connect" update.
        postAs(token(ravi), "Connects", "{\"Receiver\":\"" + me.getId() + "\"}");

        FeedActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.recycle_feed);
        click(row(list, R.id.text_name, "Ravi wants to connect with you"));
        Intent profile = nextStarted(feed);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(pathOf(ravi), profile.getStringExtra("deeplink_data"));

        // The suggested person is whoever the strip shows first. The name is read before the tap
        // so the request later found on the server can be matched to it.
        RecyclerView strip = strip(list, R.id.recycle_user);
        View first = strip.getChildAt(0);
        String asked = ((TextView) first.findViewById(R.id.text_name)).getText().toString();
        click(first.findViewById(R.id.button_add_connect));
        // requestedBy returns null until a request from this user reaches the connects table, so
        // waitFor polls until it appears.
        waitFor(() -> requestedBy(me.getId()) != null);
        assertEquals(asked, requestedBy(me.getId()).get("Name").getAsString());
    }

    /** The user to whom the given user's pending connect request went. */
    private static JsonObject requestedBy(String sender) {
        // For the first request whose Sender matches, scans users for the Receiver's id and
        // returns that user. If the receiver is not found, it moves on to the next request, and it
        // returns null once all are exhausted.
        for (JsonElement c : api.table("connects")) {
            JsonObject request = c.getAsJsonObject();
            if (!sender.equals(request.get("Sender").getAsString())) continue;
            for (JsonElement u : api.table("users"))
                if (u.getAsJsonObject().get("Id").getAsString().equals(request.get("Receiver").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void groupedUpdateListsEveryoneInIt() throws IOException {
        UserData me = signIn("Uma");
        // Uma organises the event, so the two guests' RSVPs give updates in her feed.
        JsonObject event = publicEvent(me.getAuthData().getToken(), "Book club");
        JsonObject ravi = api.addVerifiedUser("Ravi", "+91", uniqueMobile(), "secret1");
        JsonObject devi = api.addVerifiedUser("Devi", "+91", uniqueMobile(), "secret1");
        for (JsonObject guest : new JsonObject[]{ravi, devi})
            postAs(token(guest), "Events/RsvpResponse", "{\"EventId\":\"" + event.get("Id").getAsString() + "\",\"RSVPResponse\":2}");

        FeedActivity feed = openFeed();
        // The grouped row names the last guest and counts the rest, so two guests give "Devi is
        // going to 'Book club' (+1 more)".
        click(row(feed.findViewById(R.id.recycle_feed), R.id.text_name, "Devi is going to 'Book club' (+1 more)"));
        Intent grouped = nextStarted(feed);
        assertEquals(ClubNotificationActivity.class.getName(), grouped.getComponent().getClassName());

        ClubNotificationActivity updates = start(ClubNotificationActivity.class, grouped);
        RecyclerView people = updates.findViewById(R.id.recycle_view);
        // The grouped list holds both guests, and tapping Ravi must open his profile by its path.
        assertEquals(2, people.getAdapter().getItemCount());
        click(row(people, R.id.text_name, "Ravi"));
        assertEquals(pathOf(ravi), nextStarted(updates).getStringExtra("deeplink_data"));
    }

    /** Nothing in the app hosts SuggestionsFragment: it is shown in a plain activity of the app's theme. */
    @Test
    public void suggestedConnectionIsAskedFromTheSuggestionsList() {
        JsonObject veena = api.addVerifiedUser("Veena", "+91", uniqueMobile(), "secret1");
        UserData me = signIn("Ajay");
        // Robolectric builds the bare activity and takes it through setup to resumed. commitNow
        // adds the fragment synchronously, so its views exist before the lookups.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SuggestionsFragment()).commitNow();

        RecyclerView list = host.findViewById(R.id.recycle);
        View veenaRow = row(list, R.id.text_name, "Veena");
        // Checked after row() has found Veena, so the list has loaded. The label is the item count
        // plus " Suggested Connections"; for example, 3 items read "3 Suggested Connections".
        assertEquals(list.getAdapter().getItemCount() + " Suggested Connections", ((TextView) host.findViewById(R.id.text_count)).getText().toString());
        click(veenaRow.findViewById(R.id.image_accept));

        // The invite-sent label must show as soon as the icon is tapped. The server request is
        // then awaited separately.
        assertEquals(View.VISIBLE, veenaRow.findViewById(R.id.text_invite_sent).getVisibility());
        waitFor(() -> requestedBy(me.getId()) != null);
        assertEquals(veena.get("Id").getAsString(), requestedBy(me.getId()).get("Id").getAsString());
    }

    @Test
    public void suggestionsThatArriveAfterTheListIsLeftAreDropped() {
        signIn("Chitra");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SuggestionsFragment list = new SuggestionsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // The fragment is removed right after it is added. The test asserts nothing beyond the
        // wait, so it fails only if something throws while the main work runs.
        host.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        waitFor(() -> !list.isAdded());
    }

    @Test
    public void goingToASuggestedMeetInFromTheFeed() throws IOException {
        // today, all day: the first of the (at most five) MeetIn's the feed suggests
        JsonObject event = postAs(token(api.addVerifiedUser("Sona", "+91", uniqueMobile(), "secret1")), "Events",
                "{\"Title\":\"Photo walk\",\"Type\":1,\"StartDate\":\"" + LocalDate.now() + "\",\"StartTime\":\"12:00 AM\",\"EndTime\":\"11:59 PM\"}");
        // Bala signs in after Sona posts the event, so Bala is not its organiser and sees it as a
        // suggestion.
        UserData me = signIn("Bala");

        FeedActivity feed = openFeed();
        // The MeetIn' strip sits inside the feed list, so the feed is scrolled to find the strip,
        // and then the strip is scrolled to find the event row.
        RecyclerView events = strip(feed.findViewById(R.id.recycle_feed), R.id.recycle_events);
        click(row(events, R.id.text_event_name, "Photo walk").findViewById(R.id.contraint_going));

        // rsvp returns -1 until the signed-in user is an invitee of the event. The wait ends once
        // the saved answer is 2.
        waitFor(() -> rsvp(event.get("Id").getAsString(), me.getId()) == 2);
        // The row is looked up again rather than reusing the tapped view, so the colour check
        // reads the row that is laid out now.
        TextView going = row(events, R.id.text_event_name, "Photo walk").findViewById(R.id.text_going_label);
        assertEquals(ContextCompat.getColor(feed, R.color.colorBlue), going.getCurrentTextColor());
    }

    /**
     * Searches the event's _invitees array for the user and returns their RSVPResponse. It returns
     * -1 when either the event or the invitee is absent.
     */
    private static int rsvp(String eventId, String userId) {
        for (JsonElement e : api.table("events")) {
            if (!e.getAsJsonObject().get("Id").getAsString().equals(eventId)) continue;
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("_invitees"))
                if (userId.equals(i.getAsJsonObject().get("InviteeId").getAsString())) return i.getAsJsonObject().get("RSVPResponse").getAsInt();
        }
        return -1;
    }
}
