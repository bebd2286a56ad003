/*
 * Tests the notification centre and holds shared helpers that other tests import. row and find
 * locate RecyclerView rows by scrolling; postAs, token and publicEvent act at the API as other
 * users. The centre is a tabbed activity whose pages are fragments tagged "f" plus their position.
 * page() opens the centre and taps a tab, and list() reads that tab's RecyclerView once its
 * fragment has a view. Pushes are delivered through PushMessageTest, stored in the local database,
 * and checked both on screen and in the database.
 */
package com.b2c.module.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.database.DatabaseManager;
import com.b2c.firebaseService.PushMessageTest;
import com.b2c.model.user.UserData;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.more.activities.NotificationActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;
import java.util.function.Function;

public class NotificationCentreTest extends AppTestCase {

    /**
     * The wait covers the chosen page's fragment and view, which may not exist right after the tab
     * is clicked.
     */
    private static NotificationActivity page(Intent intent, int position) {
        NotificationActivity centre = start(NotificationActivity.class, intent);
        click(((TabLayout) centre.findViewById(R.id.tabs)).getTabAt(position).view);
        waitFor(() -> list(centre, position) != null);
        return centre;
    }

    private static RecyclerView list(NotificationActivity centre, int position) {
        Fragment page = centre.getSupportFragmentManager().findFragmentByTag("f" + position);
        // Returns null while the page's fragment or its view is missing, so callers can poll until
        // the list appears.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycle);
    }

    @Test
    public void homeBellShowsStoredPushAndOpensTheSendersProfile() {
        JsonObject ravi = api.addVerifiedUser("Ravi", "+91", uniqueMobile(), "secret1");
        String raviPath = ravi.getAsJsonObject("Profile").get("ProfileUrlPath").getAsString();
        UserData me = signIn("Asha");
        // A Connect_AddRequest push carries Ravi's profile path. The wait below confirms it was
        // stored as one unread row for the signed-in user.
        PushMessageTest.deliver("Connect_AddRequest", raviPath, "Connect request", "Ravi wants to connect");
        waitFor(() -> DatabaseManager.getAppDatabase(RuntimeEnvironment.getApplication()).notificationDao().getAllUnredNotifications(me.getId()).size() == 1);

        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        // The bell is read only after the toolbar menu has the item, since the menu may not be in
        // place right after start.
        waitFor(() -> ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_notification) != null);
        View bell = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_notification).getActionView();
        assertEquals("1", ((TextView) bell.findViewById(R.id.unread_notification_badge)).getText().toString());
        click(bell);
        Intent next = nextStarted(home);
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());

        // Tab 2 lists the stored pushes, so its single row is the push delivered above.
        NotificationActivity centre = page(next, 2);
        RecyclerView rows = list(centre, 2);
        waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("Connect request", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        // Tapping the row must open the sender's profile by path and mark the push read, leaving
        // no unread rows.
        click(row);

        Intent[] profile = new Intent[1];
        waitFor(() -> (profile[0] = nextStarted(centre)) != null);
        assertEquals(UserProfileActivity.class.getName(), profile[0].getComponent().getClassName());
        assertEquals(raviPath, profile[0].getStringExtra("deeplink_data"));
        assertTrue(DatabaseManager.getAppDatabase(centre).notificationDao().getAllUnredNotifications(me.getId()).isEmpty());
    }

    /** The row of the list whose text_name reads the name, scrolled into view. */
    static View rowNamed(RecyclerView list, String name) {
        return row(list, R.id.text_name, name);
    }

    /** The row (scrolled into view) whose view textId reads the text. */
    public static View row(RecyclerView list, int textId, String text) {
        // contentEquals compares the label's CharSequence with the text, so labels holding
        // non-String text still match. Rows without a textId view give null and are passed over.
        return find(list, view -> {
            TextView label = view.findViewById(textId);
            return label != null && text.contentEquals(label.getText()) ? view : null;
        });
    }

    /** The first non-null answer of the search over the list's rows, each scrolled into view and laid out. */
    public static <T> T find(RecyclerView list, Function<View, T> search) {
        // The adapter may be attached late, so the item count is read only after it exists.
        waitFor(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Copied into an effectively final local so the wait lambda below can read it.
            int position = i;
            list.scrollToPosition(position);
            RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
            // Waits until layout and adapter updates are done and the holder at this position
            // exists, or until the list has shrunk below the position. In that last case the
            // holder stays null and the row is skipped.
            waitFor(() -> position >= list.getAdapter().getItemCount() || !list.isLayoutRequested() && !list.hasPendingAdapterUpdates()
                    && (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
            // The first non-null answer ends the search. With three items and a match at index 1,
            // only positions 0 and 1 are scrolled to.
            T found = holder[0] == null ? null : search.apply(holder[0].itemView);
            if (found != null) return found;
        }
        // Reached when no position gives a non-null answer, including when the list is empty.
        throw new AssertionError("not in the list");
    }

    /** A public MeetIn' next week, created at the API stand-in by the user with this token. */
    public static JsonObject publicEvent(String organiserToken, String title) throws IOException {
        // Posts a Type 1 event seven days from today, 10 to 11 AM, as the organiser, and returns
        // the created event's JSON.
        return postAs(organiserToken, "Events", "{\"Title\":\"" + title + "\",\"Type\":1,\"StartDate\":\""
                + LocalDate.now().plusDays(7) + "\",\"StartTime\":\"10:00 AM\",\"EndTime\":\"11:00 AM\"}");
    }

    public static String token(JsonObject user) {
        // Reads AuthToken.Token from a user's JSON, as returned by addVerifiedUser.
        return user.getAsJsonObject("AuthToken").get("Token").getAsString();
    }

    /** What another user's app would post to the API stand-in; answers the response's data. */
    public static JsonObject postAs(String token, String path, String json) throws IOException {
        // Builds a JSON POST to the /B2CApiProd/api/ path on api's host, with the token as a
        // Bearer authorization header.
        Request request = new Request.Builder()
                .url("http://" + api.host() + "/B2CApiProd/api/" + path)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .build();
        // try-with-resources closes the response after its body is read. Each call makes a new
        // OkHttpClient.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonElement data = new Gson().fromJson(response.body().string(), JsonObject.class).get("Data");
            // Unwraps Data.Data: the inner object is returned only when the outer Data is an
            // object holding an object named Data, otherwise null.
            return data.isJsonObject() && data.getAsJsonObject().get("Data") instanceof JsonObject ? data.getAsJsonObject().getAsJsonObject("Data") : null;
        }
    }

    @Test
    public void goingToASuggestedMeetInSavesTheAnswer() throws IOException {
        JsonObject event = publicEvent(token(api.addVerifiedUser("Devi", "+91", uniqueMobile(), "secret1")), "Design meetup");
        UserData me = signIn("Karthik");

        // Tab 1 shows suggested MeetIn's. Tapping image_going on the Design meetup row must save
        // going, 2, for the signed-in user.
        NotificationActivity centre = page(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class), 1);
        RecyclerView rows = list(centre, 1);
        waitFor(() -> rows.getAdapter() != null);
        click(row(rows, R.id.text_event_name, "Design meetup").findViewById(R.id.image_going));

        waitFor(() -> rsvpOf(event.get("Id").getAsString(), me.getId()) == 2);
    }

    /**
     * Scans the event's _invitees for the user. It returns -1 until the user is an invitee, so the
     * wait above keeps polling.
     */
    private static int rsvpOf(String eventId, String userId) {
        for (JsonElement e : api.table("events")) {
            if (!e.getAsJsonObject().get("Id").getAsString().equals(eventId)) continue;
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("_invitees"))
                if (userId.equals(i.getAsJsonObject().get("InviteeId").getAsString()))
                    return i.getAsJsonObject().get("RSVPResponse").getAsInt();
        }
        return -1;
    }

    @Test
    public void moreNotificationsConnectsWithASuggestedUser() {
        JsonObject nila = api.addVerifiedUser("Nila", "+91", uniqueMobile(), "secret1");
        UserData me = signIn("Arun");
        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        click(home.findViewById(R.id.nav_setting));
        waitFor(() -> home.findViewById(R.id.text_app_version) != null);
        // The Notifications row in the More tab's list opens the centre.
        click(rowNamed(home.findViewById(R.id.recycle), "Notifications"));
        Intent next = nextStarted(home);
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());

        // Tab 0 lists suggested users, and the add-connect icon on Nila's row sends her a request.
        NotificationActivity centre = page(next, 0);
        RecyclerView rows = list(centre, 0);
        waitFor(() -> rows.getAdapter() != null);
        click(rowNamed(rows, "Nila").findViewById(R.id.image_add_connect));

        // The wait looks for Nila's id anywhere in the table text. The loop then keeps the request
        // whose Receiver is Nila and checks its sender and a Status of 0.
        waitFor(() -> api.table("connects").toString().contains(nila.get("Id").getAsString()));
        JsonObject request = null;
        for (JsonElement c : api.table("connects"))
            if (c.getAsJsonObject().get("Receiver").getAsString().equals(nila.get("Id").getAsString())) request = c.getAsJsonObject();
        assertEquals(me.getId(), request.get("Sender").getAsString());
        assertEquals(0, request.get("Status").getAsInt());
    }

    @Test
    public void markAllReadClearsTheUnreadPushes() {
        UserData me = signIn("Lata");
        // Two pushes with empty paths give two unread rows to clear.
        PushMessageTest.deliver("Task_Reminder", "", "Task due", "Send the slides");
        PushMessageTest.deliver("Late_Task", "", "Task late", "Book the room");
        waitFor(() -> DatabaseManager.getAppDatabase(RuntimeEnvironment.getApplication()).notificationDao().getAllUnredNotifications(me.getId()).size() == 2);

        NotificationActivity centre = page(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class), 2);
        // The label is read from the f2 fragment's view, where it must be visible and show the
        // mark_all_read string.
        TextView markAllRead = centre.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.text_mark_all_read);
        assertEquals(View.VISIBLE, markAllRead.getVisibility());
        assertEquals(centre.getString(R.string.mark_all_read), markAllRead.getText().toString());
        click(markAllRead);

        // Marking all read changes only the read state: no unread rows remain, but both rows are
        // still stored.
        assertTrue(DatabaseManager.getAppDatabase(centre).notificationDao().getAllUnredNotifications(me.getId()).isEmpty());
        assertEquals(2, DatabaseManager.getAppDatabase(centre).notificationDao().getAllNotifications(me.getId()).size());
    }

    @Test
    public void notificationOfADeletedMeetInOpensNothing() throws IOException {
        String gopi = token(api.addVerifiedUser("Gopi", "+91", uniqueMobile(), "secret1"));
        JsonObject event = publicEvent(gopi, "Board review");
        // The event is deleted before the push about it arrives, so the push's path leads to no
        // event.
        postAs(gopi, "Events/delete/" + event.get("Id").getAsString(), "{}");
        UserData me = signIn("Hema");
        PushMessageTest.deliver("Event_Update", event.get("EventUrlPath").getAsString(), "MeetIn' updated", "Board review moved");
        waitFor(() -> DatabaseManager.getAppDatabase(RuntimeEnvironment.getApplication()).notificationDao().getAllNotifications(me.getId()).size() == 1);

        NotificationActivity centre = page(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class), 2);
        RecyclerView rows = list(centre, 2);
        waitFor(() -> rows.getChildCount() == 1);
        // Tapping the only row must show the deleted-meeting snackbar and start no screen.
        click(rows.getChildAt(0));

        // The snackbar is looked up from the window's decor view, which contains every view in the
        // activity's window.
        waitFor(() -> centre.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        assertEquals("This meeting has been deleted.", ((TextView) centre.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(null, nextStarted(centre));
    }
}
