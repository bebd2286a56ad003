/*
 * Robolectric tests of a meeting's notes: writing one with an @mention in AddNoteActivity, finding
 * a non-ASCII name to mention, and editing then deleting a stored note. The detail screen starts
 * AddNoteActivity. The tests hand its result back with receiveResult, as the framework would,
 * before checking the server's notes table and the list. A mention is stored in Comments as
 * <username:Name, id:ProfileUrlPath> markup but shown as the bare name. openNotesTab is shared
 * with the checklist test, and noteOf and mentioned read stored rows.
 */
package com.b2c.module.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.AddNoteActivity;
import com.b2c.module.events.activities.EventDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import org.junit.Test;

public class EventNotesTest extends EventTestCase {

    @Test
    public void inviteeWritesANoteMentioningTheOrganiser() {
        UserData bea = signIn("Bea");
        JsonObject ann = someone("Ann");
        JsonObject meeting = meeting(ann, "Launch plan", 0, bea);
        EventDetailActivity detail = openNotesTab(meeting);

        // Tapping the notes field opens the separate editor screen rather than typing in place.
        click(detail.findViewById(R.id.edit_notes));
        Intent toNote = nextStarted(detail);
        AddNoteActivity note = start(AddNoteActivity.class, toNote);
        // The MentionsEditText sits inside the note field's view and is found there by type.
        EditText editor = (EditText) find(note.findViewById(R.id.edit_add_note), MentionsEditText.class);
        editor.requestFocus();
        // Inserting at the cursor after focusing triggers the mention lookup, and the query must
        // match exactly one person, the organiser.
        editor.getText().insert(editor.getSelectionStart(), "@An");
        ListView suggestions = (ListView) find(note.findViewById(R.id.edit_add_note), ListView.class);
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 1);
        // Picks the only suggestion, which turns the typed query into a mention.
        suggestions.performItemClick(null, 0, 0);
        editor.getText().append(" please send the deck");
        shadowOf(note).clickMenuItem(R.id.menu_save);
        // Saving finishes the editor with RESULT_OK and the note in its result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());

        // Hands that result to the detail screen, which then stores the note.
        shadowOf(detail).receiveResult(toNote, Activity.RESULT_OK, shadowOf(note).getResultIntent());
        String annPath = ann.getAsJsonObject("Profile").get("ProfileUrlPath").getAsString();
        waitFor(() -> api.table("notes").size() > 0 && noteOf(meeting) != null);
        // For a profile path p, the stored text is the markup with p as id, followed by " please
        // send the deck".
        assertEquals("<username:Ann, id:" + annPath + "> please send the deck", noteOf(meeting).get("Comments").getAsString());

        RecyclerView notes = detail.findViewById(R.id.recycle_past_notes);
        waitFor(() -> notes.getChildCount() == 1);
        // The list shows only the mentioned name, and trim removes the spacing around the text.
        assertEquals("Ann please send the deck", ((TextView) notes.getChildAt(0).findViewById(R.id.text_notes)).getText().toString().trim());
        // The mentioned organiser must receive a mention notification.
        assertTrue(mentioned(ann.get("Id").getAsString()));
    }

    @Test
    public void aNameBeyondAsciiIsFoundToMention() {
        UserData bea = signIn("Bea");
        // The search must match the accented letter, so one suggestion appears.
        EventDetailActivity detail = openNotesTab(meeting(someone("Zoë"), "Launch plan", 0, bea));
        click(detail.findViewById(R.id.edit_notes));
        AddNoteActivity note = start(AddNoteActivity.class, nextStarted(detail));
        EditText editor = (EditText) find(note.findViewById(R.id.edit_add_note), MentionsEditText.class);
        editor.requestFocus();
        editor.getText().insert(editor.getSelectionStart(), "@Zoë");
        ListView suggestions = (ListView) find(note.findViewById(R.id.edit_add_note), ListView.class);
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 1);
    }

    @Test
    public void writerEditsANoteKeepingItsMentionThenDeletesIt() {
        UserData bea = signIn("Bea");
        JsonObject ann = someone("Ann");
        JsonObject meeting = meeting(ann, "Launch plan", 0, bea);
        String annPath = ann.getAsJsonObject("Profile").get("ProfileUrlPath").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("EventId", meeting.get("Id").getAsString());
        body.addProperty("Comments", "<username:Ann, id:" + annPath + "> send the deck");
        // Stored directly through the API so the screen finds an existing note when it loads.
        body.addProperty("NotesType", 1);
        call(caller(bea), "Events/Notes", body);
        EventDetailActivity detail = openNotesTab(meeting);
        RecyclerView notes = detail.findViewById(R.id.recycle_past_notes);
        waitFor(() -> notes.getChildCount() == 1);

        // Edit reopens the editor on the existing note, mention markup included.
        click(row(notes).findViewById(R.id.text_edit));
        Intent toEdit = nextStarted(detail);
        AddNoteActivity note = start(AddNoteActivity.class, toEdit);
        EditText editor = (EditText) find(note.findViewById(R.id.edit_add_note), MentionsEditText.class);
        editor.getText().append(" by Friday");
        shadowOf(note).clickMenuItem(R.id.menu_save);
        shadowOf(detail).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(note).getResultIntent());
        waitFor(() -> noteOf(meeting).get("Comments").getAsString().endsWith("by Friday"));
        // The appended text lands after the kept markup.
        assertEquals("<username:Ann, id:" + annPath + "> send the deck by Friday", noteOf(meeting).get("Comments").getAsString());

        click(row(notes).findViewById(R.id.text_delete));
        // Delete asks for confirmation first.
        pickOption(detail, "Yes");
        waitFor(() -> noteOf(meeting) == null);
        waitFor(() -> notes.getAdapter().getItemCount() == 0);
    }

    static EventDetailActivity openNotesTab(JsonObject meeting) {
        // Opened by the meeting's EventUrlPath; waiting for the title shows the event loaded
        // before the tab switch.
        EventDetailActivity detail = start(EventDetailActivity.class,
                new Intent().putExtra("deeplink_data", meeting.get("EventUrlPath").getAsString()));
        waitForText(detail, R.id.text_event_title, meeting.get("Title").getAsString());
        TabLayout tabs = detail.findViewById(R.id.tabs);
        // The second tab holds the notes field and the checklist.
        click(tabs.getTabAt(1).view);
        waitFor(() -> detail.findViewById(R.id.edit_notes) != null);
        return detail;
    }

    static JsonObject noteOf(JsonObject meeting) {
        // Returns the first note with the meeting's Id, or null.
        for (JsonElement n : api.table("notes")) if (meeting.get("Id").getAsString().equals(n.getAsJsonObject().get("EventId").getAsString())) return n.getAsJsonObject();
        return null;
    }

    static boolean mentioned(String userId) {
        for (JsonElement n : api.table("notifications")) {
            // True when any notification addressed by _to to this user has feed text containing
            // "mentioned you".
            if (userId.equals(n.getAsJsonObject().get("_to").getAsString()) && n.getAsJsonObject().get("NotificationFeed").getAsString().contains("mentioned you")) return true;
        }
        return false;
    }
}
