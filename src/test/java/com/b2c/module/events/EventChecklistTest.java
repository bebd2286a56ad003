/*
 * Robolectric test that drives a meeting's checklist from the organiser's notes tab and checks
 * each change in the server's checklists and tasks tables. A single task goes through add, tick,
 * assign, due date, rename and delete in that order. Each step finds the task as the first list
 * row through row. taskOf and string read the stored task back for the waits.
 */
package com.b2c.module.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class EventChecklistTest extends EventTestCase {

    @Test
    public void organiserAddsTicksDatesAssignsRenamesAndDeletesATask() {
        UserData ann = signIn("Ann");
        // The second user's JSON is read as UserData so they can be invited, which puts them in
        // the assignee sheet.
        UserData bea = new Gson().fromJson(someone("Bea"), UserData.class);
        JsonObject meeting = meeting(caller(ann), "Launch plan", 0, bea);
        EventDetailActivity detail = EventNotesTest.openNotesTab(meeting);
        RecyclerView tasks = detail.findViewById(R.id.recycle_checklist);

        EditText newTask = detail.findViewById(R.id.edit_checklist);
        newTask.setText("Book the room");
        newTask.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Both the row and the stored task must appear; the field is then expected to be cleared
        // for the next task.
        waitFor(() -> tasks.getChildCount() == 1 && taskOf(meeting) != null);
        assertEquals("", newTask.getText().toString());

        click(row(tasks).findViewById(R.id.check_task));
        // Ticking the box stores Status 2.
        waitFor(() -> taskOf(meeting).get("Status").getAsInt() == 2);

        click(row(tasks).findViewById(R.id.image_asignee));
        pickOption(detail, "Bea");
        waitFor(() -> bea.getId().equals(string(taskOf(meeting), "AssignedTo")));

        click(row(tasks).findViewById(R.id.image_calender));
        LocalDate due = LocalDate.now().plusDays(3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so March (month value 3) is passed as 2.
        picker.updateDate(due.getYear(), due.getMonthValue() - 1, due.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The due date is stored as the ISO day at midnight, in the form yyyy-MM-ddT00:00:00.
        waitFor(() -> (due + "T00:00:00").equals(string(taskOf(meeting), "DueDate")));

        click(row(tasks).findViewById(R.id.image_more));
        pickOption(detail, "Edit");
        // Runs queued main-thread work so the edit dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_value)).setText("  Book the big room ");
        confirmDialog(R.id.button_add);
        // The padded input is stored trimmed.
        waitFor(() -> "Book the big room".equals(string(taskOf(meeting), "Title")));

        click(row(tasks).findViewById(R.id.image_more));
        pickOption(detail, "Delete");
        waitFor(() -> taskOf(meeting) == null);
        // The list must empty as well, not only the server row.
        waitFor(() -> tasks.getAdapter().getItemCount() == 0);
    }

    /** The stored task in a checklist of the meeting. */
    static JsonObject taskOf(JsonObject meeting) {
        // Scans the meeting's checklists in order and returns the first task whose CheckListId
        // matches any of them; returns null when there is none, which the delete step waits for.
        for (JsonElement c : api.table("checklists")) {
            if (!meeting.get("Id").getAsString().equals(c.getAsJsonObject().get("EventId").getAsString())) continue;
            for (JsonElement t : api.table("tasks")) {
                if (c.getAsJsonObject().get("Id").getAsString().equals(string(t.getAsJsonObject(), "CheckListId"))) return t.getAsJsonObject();
            }
        }
        return null;
    }

    static String string(JsonObject o, String key) {
        // Returns null for a missing key and for JSON null alike, so waits on AssignedTo or
        // DueDate do not throw before the field is set.
        return o.get(key) == null || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }
}
