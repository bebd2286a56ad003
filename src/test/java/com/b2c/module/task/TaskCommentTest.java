/*
 * Covers task comments in two ways. In the UI, a row's comment button opens AddTaskActivity in
 * comment mode, where a comment is posted, edited and deleted. In the push path, a Task_Comment
 * payload builds an intent that loads the task by id with its comments. comment seeds comments by
 * posting to the TaskComment endpoint as a given user. otherAssignee reassigns a task so that a
 * second user can comment on it.
 */
package com.b2c.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.task.activities.AddTaskActivity;
import com.b2c.module.task.fragments.FragmentToday;
import com.b2c.util.NotificationHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class TaskCommentTest extends TaskTestCase {

    /** T7: a row's comment button lists the task's comments; post, edit and delete one. */
    @Test
    public void commentsOfATaskArePostedEditedAndDeleted() {
        UserData me = signIn("Omar");
        String taskId = addTask(me, "Check the invoice", 0).get("Id").getAsString();
        // One comment is seeded so the comment list starts with a single row.
        comment(me, taskId, "First look done");

        TaskActivity tasks = start(TaskActivity.class, new Intent());
        RecyclerView list = loaded(tasks, FragmentToday.class, 1);
        click(row(list, 0).findViewById(R.id.image_post_comment));
        AddTaskActivity screen = start(AddTaskActivity.class, nextStarted(tasks));
        RecyclerView comments = screen.findViewById(R.id.recycle_post_comment);
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // The comment field is shown in comment mode; TaskRowTest checks that it is hidden when
        // editing.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_post_comment).getVisibility());

        ((EditText) screen.findViewById(R.id.edit_post_comment)).setText("Totals match");
        click(screen.findViewById(R.id.image_post_comment));
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // The new comment lands at row 0, above the seeded one.
        assertEquals("Totals match", text(row(comments, 0), R.id.text_item_comment));

        click(row(comments, 0).findViewById(R.id.text_edit));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_value)).setText("Totals match the order");
        click(dialog.findViewById(R.id.button_add));
        waitFor(() -> "Totals match the order".equals(text(row(comments, 0), R.id.text_item_comment)));
        // No stored comment keeps the old text, so an edit replaces the comment rather than adding
        // another one.
        assertNull(stored("comments", "Comments", "Totals match"));

        // Row 1 is the seeded "First look done".
        click(row(comments, 1).findViewById(R.id.text_delete));
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertNull(stored("comments", "Comments", "First look done"));
    }

    /** T7: the Task_Comment push opens the task, fetched by id, with its comments. */
    @Test
    public void taskCommentPushOpensTheTaskWithItsComments() {
        UserData me = signIn("Priya");
        String taskId = addTask(me, "Sign the contract", 2).get("Id").getAsString();
        // The comment is posted by the new assignee, so it comes from someone other than the
        // signed-in user.
        comment(otherAssignee(me, taskId), taskId, "Ready for you");

        // The intent is built from the task id and the type string alone, then started as
        // AddTaskActivity.
        Intent push = new NotificationHelper().getIntentByPayloadForService(taskId, "Task_Comment", RuntimeEnvironment.getApplication());
        AddTaskActivity screen = start(AddTaskActivity.class, push);
        EditText name = screen.findViewById(R.id.edit_task_name);
        // The name field fills only once the task has been fetched by its id.
        waitFor(() -> "Sign the contract".equals(name.getText().toString()));
        RecyclerView comments = screen.findViewById(R.id.recycle_post_comment);
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        assertEquals("Ready for you", text(row(comments, 0), R.id.text_item_comment));
    }

    private static void comment(UserData as, String taskId, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("TaskId", taskId);
        body.addProperty("Comments", text);
        // The comment is posted as the given user, so its author is that user.
        call(as, "POST", "EventCheckList/TaskComment", body);
    }

    /** Reassigns the task to another user, who can then comment on it. */
    private static UserData otherAssignee(UserData owner, String taskId) {
        UserData other = otherUser("Quinn");
        JsonObject body = new JsonObject();
        body.addProperty("Id", taskId);
        body.addProperty("AssignedTo", other.getId());
        // The owner posts the edit that sets AssignedTo to the other user.
        call(owner, "POST", "EventCheckList/Task/Edit", body);
        return other;
    }
}
