/*
 * Tests the paid route from the home My tasks card to TaskDashboard, its four count labels, and
 * the Pending card opening TaskActivity on the Upcoming tab. Three tasks are seeded 0, 3 and 1
 * days ahead, and the last one is then marked done through the edit call.
 */
package com.b2c.module.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.task.fragments.FragmentUpcoming;
import com.google.gson.JsonObject;

import org.junit.Test;

public class TaskBoardTest extends TaskTestCase {

    /** T1 + T2: the home "My tasks" card (plan paid) → the board's four counts → the Upcoming tab's tasks. */
    @Test
    public void myTasksCardShowsCountsAndATabListsItsTasks() {
        // The plan is made paid before the home screen starts; the free-plan test in TaskRulesTest
        // goes to payment instead.
        api.setPlanPaid(true);
        UserData me = signIn("Asha");
        addTask(me, "Call the bank", 0);
        addTask(me, "Book the hall", 3);
        // addTask returns the task JSON. Setting Status 2 and posting it to Edit completes it, so
        // the counts come out as Today 1 (day 0), Pending 1 (day 3) and Completed 1 (day 1).
        JsonObject done = addTask(me, "Send the minutes", 1);
        done.addProperty("Status", 2);
        call(me, "POST", "EventCheckList/Task/Edit", done);

        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        click(home.findViewById(R.id.card_my_task));
        Intent[] next = new Intent[1];
        // The loop polls until the click has started an activity, since nextStarted may give null
        // before then.
        waitFor(() -> (next[0] = nextStarted(home)) != null);
        assertEquals(TaskDashboard.class.getName(), next[0].getComponent().getClassName());

        TaskDashboard board = start(TaskDashboard.class, next[0]);
        TextView today = board.findViewById(R.id.text_today);
        waitFor(() -> today.getText().toString().equals("1 Today"));
        assertEquals("1 Pending", ((TextView) board.findViewById(R.id.text_pending)).getText().toString());
        assertEquals("1 Completed", ((TextView) board.findViewById(R.id.text_completed)).getText().toString());
        assertEquals("0 Assigned By Me", ((TextView) board.findViewById(R.id.text_assigned_by_me)).getText().toString());

        click(board.findViewById(R.id.card_pending));
        TaskActivity tasks = start(TaskActivity.class, nextStarted(board));
        // The Pending card opens TaskActivity on tab index 1.
        assertEquals(1, ((ViewPager2) tasks.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView[] list = new RecyclerView[1];
        // The list is fetched once the Upcoming fragment exists and its adapter holds the single
        // day-3 task.
        waitFor(() -> (list[0] = listOf(tasks, FragmentUpcoming.class)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() == 1);
        assertEquals("Book the hall", ((TextView) row(list[0], 0).findViewById(R.id.text_task)).getText().toString());
    }
}
