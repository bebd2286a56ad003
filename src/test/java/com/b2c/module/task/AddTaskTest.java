/*
 * Creates a task end to end. A MeetIn with one invitee is seeded through the API first. The test
 * then goes from TaskActivity's add button through AddTaskActivity, filling the name, the date
 * picker, the tag dialog, the MeetIn picker and the team-member sheet, and saves. It checks the
 * stored task and its checklist, then passes the result back to TaskActivity and looks at the
 * Assigned By Me tab. Each child activity is started by hand from the intent that launched it, and
 * each result is handed back with receiveResult.
 */
package com.b2c.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.task.activities.AddTaskActivity;
import com.b2c.module.task.activities.SelectEventListActivity;
import com.b2c.module.task.fragments.FragmentAssignedByMe;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

public class AddTaskTest extends TaskTestCase {

    /** T3: a task for a MeetIn, due on a picked date, tagged and assigned to one of its invitees; the MeetIn gets a checklist first. */
    @Test
    public void createTaskForAMeetInAssignedToAnInvitee() {
        UserData me = signIn("Ravi");
        UserData meera = otherUser("Meera");
        JsonObject event = new JsonObject();
        event.addProperty("Title", "Quarterly review");
        event.addProperty("StartDate", due(2));
        JsonArray invitees = new JsonArray();
        JsonObject invitee = new JsonObject();
        invitee.addProperty("InviteeId", meera.getId());
        invitees.add(invitee);
        event.add("Invitees", invitees);
        // The event id is kept so it can be compared with the EventId of the checklist made on
        // save.
        String eventId = call(me, "POST", "Events", event).getAsJsonObject().getAsJsonObject("Data").get("Id").getAsString();

        TaskActivity tasks = start(TaskActivity.class, new Intent());
        click(tasks.findViewById(R.id.fab_add));
        Intent addIntent = nextStarted(tasks);
        AddTaskActivity add = start(AddTaskActivity.class, addIntent);
        ((EditText) add.findViewById(R.id.edit_task_name)).setText("  Prepare the slides ");

        // DatePicker months start at zero, so one is taken off below; a due date in March is set
        // as month 2.
        LocalDate dueOn = LocalDate.now().plusDays(5);
        click(add.findViewById(R.id.text_completed_date));
        // The date picker is a DialogFragment under the tag "datePicker". Its dialog is fetched so
        // the date can be set and OK pressed.
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog();
        picker.updateDate(dueOn.getYear(), dueOn.getMonthValue() - 1, dueOn.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        click(add.findViewById(R.id.text_add_tag));
        // The tag entry dialog is the most recent AlertDialog shown.
        AlertDialog tagDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) tagDialog.findViewById(R.id.edit_value)).setText("budget");
        click(tagDialog.findViewById(R.id.button_add));

        click(add.findViewById(R.id.text_select_meetin));
        Intent pickIntent = nextStarted(add);
        SelectEventListActivity pick = start(SelectEventListActivity.class, pickIntent);
        RecyclerView events = pick.findViewById(R.id.recycle_view);
        // The single event listed is the one seeded above.
        waitFor(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 1);
        click(row(events, 0));
        assertTrue(pick.isFinishing());
        // Picking a row finishes the picker. Its result intent is handed to the add screen by
        // hand.
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        click(add.findViewById(R.id.text_add_team_member));
        RecyclerView[] people = new RecyclerView[1];
        // The one-element array lets the lambda keep the sheet's list. Two people are expected,
        // and row 0 is picked; the AssignedTo check below shows that row is Meera.
        waitFor(() -> (people[0] = sheetList(add)) != null && people[0].getAdapter().getItemCount() == 2);
        click(row(people[0], 0));

        click(add.findViewById(R.id.image_save));
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The name was typed with spaces around it, so this lookup by the bare name only succeeds
        // if saving trimmed it.
        JsonObject task = storedTask("Prepare the slides");
        assertEquals(meera.getId(), task.get("AssignedTo").getAsString());
        // The due date is stored as that date at midnight, for example 2030-01-15T00:00:00.
        assertEquals(dueOn + "T00:00:00", task.get("DueDate").getAsString());
        assertEquals("budget", task.getAsJsonArray("Tags").get(0).getAsJsonObject().get("TagName").getAsString());
        // The task's CheckListId leads to the checklist, and the checklist's EventId leads back to
        // the event.
        JsonObject checklist = stored("checklists", "Id", task.get("CheckListId").getAsString());
        assertEquals(eventId, checklist.get("EventId").getAsString());

        // The add screen's result is handed to TaskActivity by hand so that it reloads.
        shadowOf(tasks).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // Tab index 3 holds FragmentAssignedByMe.
        click(((TabLayout) tasks.findViewById(R.id.tabs)).getTabAt(3).view);
        RecyclerView assigned = loaded(tasks, FragmentAssignedByMe.class, 1);
        assertEquals("Quarterly review", text(row(assigned, 0), R.id.text_event_name));
    }
}
