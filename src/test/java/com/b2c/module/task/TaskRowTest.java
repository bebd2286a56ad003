/*
 * Tests the actions on a TaskActivity row: renaming through the overflow menu's Edit, completing
 * and reopening with the checkbox, deleting through the menu, and opening the MeetIn from its
 * name. Each test seeds data through addTask or call, opens TaskActivity, and works on the list
 * that loaded returns for the tab, holding the single seeded task.
 */
package com.b2c.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.task.activities.AddTaskActivity;
import com.b2c.module.task.fragments.FragmentCompleted;
import com.b2c.module.task.fragments.FragmentToday;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;

public class TaskRowTest extends TaskTestCase {

    /** T4: Edit from a row's menu renames the task; the tab reloads with the new name. */
    @Test
    public void editFromTheRowMenuRenamesTheTask() {
        UserData me = signIn("Kiran");
        addTask(me, "Draft the agenda", 0);
        TaskActivity tasks = start(TaskActivity.class, new Intent());
        RecyclerView list = loaded(tasks, FragmentToday.class, 1);

        click(row(list, 0).findViewById(R.id.image_more));
        chooseOption(tasks, "Edit");
        Intent editIntent = nextStarted(tasks);
        AddTaskActivity edit = start(AddTaskActivity.class, editIntent);
        // The comment field is hidden when the screen is opened for editing.
        assertEquals(View.GONE, edit.findViewById(R.id.edit_post_comment).getVisibility());
        ((EditText) edit.findViewById(R.id.edit_task_name)).setText("Draft the final agenda");
        click(edit.findViewById(R.id.image_save));
        waitFor(edit::isFinishing);

        assertEquals("Draft the final agenda", storedTask("Draft the final agenda").get("Title").getAsString());
        // The rename replaces the stored record; it does not add a new one.
        assertNull(storedTask("Draft the agenda"));
        // The edit screen's result is handed back by hand. The row is then polled until it shows
        // the new name.
        shadowOf(tasks).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> text(row(list, 0), R.id.text_task).equals("Draft the final agenda"));
    }

    /** T5: the row checkbox completes a task (it leaves Today) and reopens it from Completed. */
    @Test
    public void rowCheckboxCompletesAndReopensTheTask() {
        UserData me = signIn("Latha");
        addTask(me, "Renew the lease", 0);
        TaskActivity tasks = start(TaskActivity.class, new Intent());
        RecyclerView today = loaded(tasks, FragmentToday.class, 1);

        click(row(today, 0).findViewById(R.id.check_task));
        // With its only task completed, the Today list is hidden rather than left empty.
        waitFor(() -> today.getVisibility() == View.GONE);
        // Checking the box stores Status 2, and unchecking it below sets Status back to 1.
        assertEquals(2, storedTask("Renew the lease").get("Status").getAsInt());

        TabLayout tabs = tasks.findViewById(R.id.tabs);
        // Tab index 2 holds FragmentCompleted.
        click(tabs.getTabAt(2).view);
        RecyclerView completed = loaded(tasks, FragmentCompleted.class, 1);
        click(row(completed, 0).findViewById(R.id.check_task));
        waitFor(() -> storedTask("Renew the lease").get("Status").getAsInt() == 1);
    }

    /** T6: Delete from a row's menu removes the task at the server and from the list. */
    @Test
    public void deleteFromTheRowMenuRemovesTheTask() {
        UserData me = signIn("Mohan");
        addTask(me, "Cancel the booking", 0);
        TaskActivity tasks = start(TaskActivity.class, new Intent());
        RecyclerView list = loaded(tasks, FragmentToday.class, 1);

        click(row(list, 0).findViewById(R.id.image_more));
        chooseOption(tasks, "Delete");
        // The row leaves the list, and the check after it shows the server record is gone too.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertNull(storedTask("Cancel the booking"));
    }

    /** T8: a task's MeetIn name opens the MeetIn's detail screen. */
    @Test
    public void meetInNameOpensTheMeetIn() {
        UserData me = signIn("Nisha");
        JsonObject event = new JsonObject();
        event.addProperty("Title", "Vendor call");
        // The event and the task are both dated today, so the task appears on the Today tab.
        event.addProperty("StartDate", due(0));
        event.addProperty("StartTime", "23:00");
        event.addProperty("EndTime", "23:30");
        JsonObject created = call(me, "POST", "Events", event).getAsJsonObject().getAsJsonObject("Data");
        JsonObject checklist = new JsonObject();
        checklist.addProperty("EventId", created.get("Id").getAsString());
        checklist.addProperty("Title", "CheckList");
        JsonObject task = new JsonObject();
        task.addProperty("Title", "Share the quote");
        task.addProperty("DueDate", due(0));
        // A checklist is made for the event and its id is set on the task. That link is what makes
        // the row show the MeetIn's title.
        task.addProperty("CheckListId", call(me, "POST", "EventCheckList", checklist).getAsJsonObject().getAsJsonObject("Data").get("Id").getAsString());
        call(me, "POST", "EventCheckList/Task", task);

        TaskActivity tasks = start(TaskActivity.class, new Intent());
        RecyclerView list = loaded(tasks, FragmentToday.class, 1);
        View eventName = row(list, 0).findViewById(R.id.text_event_name);
        assertEquals("Vendor call", ((TextView) eventName).getText().toString());
        click(eventName);
        EventDetailActivity detail = start(EventDetailActivity.class, nextStarted(tasks));
        // The title is read from the detail screen's decor view and polled until the event has
        // loaded.
        waitFor(() -> "Vendor call".equals(text(detail.getWindow().getDecorView(), R.id.text_event_title)));
    }
}
