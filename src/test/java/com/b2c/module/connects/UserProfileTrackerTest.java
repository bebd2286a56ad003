/*
 * Robolectric tests of the screen opened from a connection's more menu on the Connects tab,
 * covering its activity history and its private notes. Each test creates another person and signs
 * in the phone's user. It links the two with a request and an answer, then opens the screen
 * through openFromConnectsRow. It checks both the rows shown and what the API keeps in its
 * connectNotes table. Views are polled with waitFor because the lists fill in after the screen
 * starts.
 */
package com.b2c.module.connects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.connects.activities.UserProfileTrackerActivity;
import com.b2c.module.events.activities.EventDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class UserProfileTrackerTest extends PeopleTestCase {

    @Test
    public void activityHistoryListsSharedMeetInsWhichOpenOnTap() {
        JsonObject other = person("Kiran");
        UserData me = signIn("Latika");
        connectWith(other, me);
        // The other person creates a MeetIn (template type 0) inviting the phone's user; its
        // EventUrlPath is what a tap on the history row must carry.
        JsonObject event = post(token(other), "Events", "{\"Title\":\"Budget review\",\"EventTemplateType\":0,\"StartDate\":\"01-15-2027\",\"StartTime\":\"10:00\",\"EndTime\":\"11:00\","
                + "\"Invitees\":[{\"InviteeId\":\"" + me.getId() + "\"}]}").getAsJsonObject().getAsJsonObject("Data");

        UserProfileTrackerActivity tracker = openFromConnectsRow("User Activity History");
        RecyclerView list = tracker.findViewById(R.id.recycle);
        // Exactly one history row is expected, worded from the inviter's name and the event title.
        waitFor(() -> rowTexts(list, R.id.text_activity).equals(List.of("Kiran invited you to 'Budget review'")));
        click(list.getChildAt(0));

        Intent next = nextStarted(tracker);
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tap routes by deeplink_data, so it must equal the created event's EventUrlPath.
        assertEquals(event.get("EventUrlPath").getAsString(), next.getStringExtra("deeplink_data"));
    }

    @Test
    public void privateNotesAreAddedEditedAndDeleted() {
        JsonObject other = person("Mohan");
        UserData me = signIn("Neha");
        connectWith(other, me);

        UserProfileTrackerActivity tracker = openFromConnectsRow("Notes");
        RecyclerView notes = tracker.findViewById(R.id.recycle_post_notes);
        View placeholder = tracker.findViewById(R.id.image_ph_comments);
        // With no notes yet the placeholder shows; waiting on it also makes sure the first load
        // has finished before typing.
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
        ((EditText) tracker.findViewById(R.id.edit_post_notes)).setText("Prefers calls after 5");
        click(tracker.findViewById(R.id.image_post_notes));
        waitFor(() -> rowTexts(notes, R.id.text_item_comment).equals(List.of("Prefers calls after 5")));
        // Reads the first stored note, so the table is expected to hold only this one; it must be
        // keyed by the connection's id and the signed-in user's id.
        JsonObject stored = api.table("connectNotes").get(0).getAsJsonObject();
        assertEquals(id(other), stored.get("ConnectId").getAsString());
        assertEquals(me.getId(), stored.get("UserId").getAsString());

        click(notes.getChildAt(0).findViewById(R.id.text_edit));
        // The edit dialog's root is reached from its edit_value field so that the dialog's own
        // button can be found next.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.edit_value).getRootView();
        ((EditText) dialog.findViewById(R.id.edit_value)).setText("Prefers calls after 6");
        click(dialog.findViewById(R.id.button_add));
        waitFor(() -> rowTexts(notes, R.id.text_item_comment).equals(List.of("Prefers calls after 6")));
        assertEquals("Prefers calls after 6", api.table("connectNotes").get(0).getAsJsonObject().get("Notes").getAsString());

        click(notes.getChildAt(0).findViewById(R.id.text_delete));
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
        // One delete both empties the list, which brings the placeholder back, and removes the row
        // from the server table.
        assertEquals(0, api.table("connectNotes").size());
    }

    @Test
    public void aBlankNoteIsNotSent() {
        JsonObject other = person("Pooja");
        UserData me = signIn("Rahul");
        connectWith(other, me);

        UserProfileTrackerActivity tracker = openFromConnectsRow("Notes");
        waitFor(() -> tracker.findViewById(R.id.image_ph_comments).getVisibility() == View.VISIBLE);
        ((EditText) tracker.findViewById(R.id.edit_post_notes)).setText("   ");
        // Input of only spaces counts as blank.
        click(tracker.findViewById(R.id.image_post_notes));

        waitFor(() -> snackbarText(tracker) != null);
        assertEquals("Please enter notes", snackbarText(tracker));
        JsonArray stored = api.table("connectNotes");
        // Holds on an empty table too: no note from this user may have been stored.
        for (var note : stored) assertTrue(!note.getAsJsonObject().get("UserId").getAsString().equals(me.getId()));
    }

    /**
     * The other person sends the request and the user answers it with 1, after which the Connects
     * tab is expected to hold exactly one row.
     */
    private static void connectWith(JsonObject other, UserData me) {
        ask(token(other), me.getId());
        answer(token(me), id(other), 1);
    }

    /** The Connects tab's only row, its more menu, and the option's screen. */
    private static UserProfileTrackerActivity openFromConnectsRow(String option) {
        FriendRequestFragment tab = openTab(R.id.nav_connects);
        RecyclerView list = tab.getView().findViewById(R.id.recycle);
        // Exactly one row is required, so each test may create only one connection.
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.image_more));
        pickOption(tab.getParentFragmentManager(), option);
        Intent next = nextStarted(tab.requireActivity());
        assertEquals(UserProfileTrackerActivity.class.getName(), next.getComponent().getClassName());
        return start(UserProfileTrackerActivity.class, next);
    }
}
