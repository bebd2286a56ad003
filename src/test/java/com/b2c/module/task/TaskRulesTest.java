/*
 * Checks the rules around tasks. On a free plan the My tasks card opens payment. A blank name is
 * refused with a snackbar and nothing is stored. Without a MeetIn, the assignee list holds
 * accepted connects plus the user, and no checklist is made. Clearing the MeetIn while editing
 * detaches the task. When the server refuses to delete another user's task, its message is shown.
 * connect seeds connect requests, accepted or left pending.
 */
package com.b2c.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.premium.PaymentWebViewActivity;
import com.b2c.module.task.activities.AddTaskActivity;
import com.b2c.module.task.fragments.FragmentToday;
import com.google.gson.JsonObject;

import org.junit.Test;

public class TaskRulesTest extends TaskTestCase {

    @Test
    public void myTasksCardOnAFreePlanOpensPaymentInsteadOfTheBoard() {
        // The plan is not set paid here, unlike TaskBoardTest, so the card goes to payment.
        signIn("Ajay");
        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        click(home.findViewById(R.id.card_my_task));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(home)) != null);
        assertEquals(PaymentWebViewActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aTaskWithNoNameIsNotSent() {
        signIn("Bina");
        // The table size is taken first so the test can show that no task row was added.
        int before = api.table("tasks").size();
        AddTaskActivity add = start(AddTaskActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.edit_task_name)).setText("   ");
        click(add.findViewById(R.id.image_save));
        // The message is checked at once with no wait, so the blank-name check happens on the
        // device with no server call.
        assertEquals("Please enter task name", snack(add.getWindow().getDecorView()));
        assertFalse(add.isFinishing());
        assertEquals(before, api.table("tasks").size());
    }

    /** Without a MeetIn the assignee is picked from accepted connects, with the user last; no checklist is made. */
    @Test
    public void withoutAMeetInTheAssigneeComesFromAcceptedConnects() {
        UserData me = signIn("Chetan");
        UserData zara = otherUser("Zara");
        connect(zara, me, true);
        // Zara is accepted and Yusuf left pending; only accepted connects are listed, so the two
        // rows are Zara and the user.
        connect(otherUser("Yusuf"), me, false);
        AddTaskActivity add = start(AddTaskActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.edit_task_name)).setText("Send the samples");

        click(add.findViewById(R.id.text_add_team_member));
        RecyclerView[] people = new RecyclerView[1];
        waitFor(() -> (people[0] = sheetList(add)) != null);
        assertEquals(2, people[0].getAdapter().getItemCount());
        // The signed-in user is listed last, at row 1.
        assertEquals("Chetan", text(row(people[0], 1), R.id.text_name));
        click(row(people[0], 0));
        assertEquals("Zara", ((TextView) add.findViewById(R.id.text_add_team_member)).getText().toString());
        click(add.findViewById(R.id.image_save));
        waitFor(add::isFinishing);

        JsonObject task = storedTask("Send the samples");
        assertEquals(zara.getId(), task.get("AssignedTo").getAsString());
        // With no MeetIn picked, CheckListId is stored as JSON null.
        assertTrue(task.get("CheckListId").isJsonNull());
    }

    /** Clearing a task's MeetIn while editing makes it the user's own task again. */
    @Test
    public void clearingTheMeetInOnEditDetachesTheTask() {
        UserData me = signIn("Deepa");
        JsonObject event = new JsonObject();
        event.addProperty("Title", "Site visit");
        event.addProperty("StartDate", due(1));
        JsonObject checklist = new JsonObject();
        // The event id goes onto a checklist, and the checklist id onto the task, so the task
        // belongs to the MeetIn.
        checklist.addProperty("EventId", call(me, "POST", "Events", event).getAsJsonObject().getAsJsonObject("Data").get("Id").getAsString());
        JsonObject task = new JsonObject();
        task.addProperty("Title", "Carry the plans");
        task.addProperty("DueDate", due(0));
        task.addProperty("CheckListId", call(me, "POST", "EventCheckList", checklist).getAsJsonObject().getAsJsonObject("Data").get("Id").getAsString());
        call(me, "POST", "EventCheckList/Task", task);

        TaskActivity tasks = start(TaskActivity.class, new Intent());
        RecyclerView list = loaded(tasks, FragmentToday.class, 1);
        click(row(list, 0).findViewById(R.id.image_more));
        chooseOption(tasks, "Edit");
        AddTaskActivity edit = start(AddTaskActivity.class, nextStarted(tasks));
        click(edit.findViewById(R.id.text_meetin_clear));
        click(edit.findViewById(R.id.image_save));
        waitFor(edit::isFinishing);

        JsonObject stored = storedTask("Carry the plans");
        assertTrue(stored.get("CheckListId").isJsonNull());
        // Once detached, the task is assigned back to the signed-in user.
        assertEquals(me.getId(), stored.get("AssignedTo").getAsString());
    }

    /** The server refuses to delete a task someone else created: its message shows and the row stays. */
    @Test
    public void deletingSomeoneElsesTaskShowsTheRefusal() {
        UserData me = signIn("Esha");
        UserData boss = otherUser("Farid");
        JsonObject task = new JsonObject();
        task.addProperty("Title", "File the report");
        task.addProperty("DueDate", due(0));
        task.addProperty("AssignedTo", me.getId());
        // The other user creates the task assigned to the signed-in user, so it shows on the
        // signed-in user's Today tab.
        call(boss, "POST", "EventCheckList/Task", task);

        TaskActivity tasks = start(TaskActivity.class, new Intent());
        RecyclerView list = loaded(tasks, FragmentToday.class, 1);
        click(row(list, 0).findViewById(R.id.image_more));
        chooseOption(tasks, "Delete");
        // snack gives null until a snackbar is shown, so it is polled.
        waitFor(() -> snack(tasks.getWindow().getDecorView()) != null);
        assertEquals("Only the person who created the task can delete it.", snack(tasks.getWindow().getDecorView()));
        // After the refusal the row stays in the list and the record stays stored.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(storedTask("File the report"));
    }

    /** A connect request from one user to another, accepted or left pending. */
    private static void connect(UserData from, UserData to, boolean accept) {
        JsonObject request = new JsonObject();
        request.addProperty("Receiver", to.getId());
        // The sender's request names the receiver.
        call(from, "POST", "Connects", request);
        if (!accept) return;
        JsonObject answer = new JsonObject();
        answer.addProperty("ConnectUserId", from.getId());
        answer.addProperty("Status", 1);
        // The receiver accepts by posting Status 1 for the sender. A pending request skips this
        // answer.
        call(to, "POST", "Connects/SetConnectStatus", answer);
    }
}
