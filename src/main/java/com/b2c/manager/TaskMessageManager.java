/*
 * Fills a TextView with a task summary whose count numbers are clickable links that open
 * TaskActivity. Each of the four methods covers one zero/non-zero combination of today's tasks and
 * follow-ups, and the caller picks the method. Each method marks the digits it just appended with
 * a ClickableSpan that sends a fresh TaskAggregatorData under the "data" extra. The task type is
 * TODAY for the today count and ASSIGNED_BY_ME for the follow-up count. Setting LinkMovementMethod
 * last is what makes those spans respond to taps.
 */
package com.b2c.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.b2c.common.dialogOptions.TaskOptionMenuEnum;
import com.b2c.model.MoM.TaskAggregatorData;
import com.b2c.module.task.TaskActivity;

public class TaskMessageManager {
    public void showMessageWithZeroTaskAndZeroFollowUp(Activity activity, TextView bottomMessage){
        bottomMessage.setVisibility(View.VISIBLE);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String taskCount =  "0";
        spannable.append(taskCount);
        // Opens the task list filtered to today's tasks; each tap builds a new TaskAggregatorData
        // with only the task type set.
        final ClickableSpan todayTasks = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, TaskActivity.class);
                TaskAggregatorData taskAggregatorData = new TaskAggregatorData();
                taskAggregatorData.setTaskType(TaskOptionMenuEnum.TODAY.getValue());
                intent.putExtra("data", taskAggregatorData);
                activity.startActivity(intent);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended afterwards out of the link, so only the
        // count digit stays clickable.
        spannable.setSpan(todayTasks, 0, taskCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append(" tasks to complete Today;");
        spannable.append(" and ");

        String followCount = "0";
        spannable.append(followCount);

        // The follow-up link opens the task list with type ASSIGNED_BY_ME.
        final ClickableSpan followTasks = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, TaskActivity.class);
                TaskAggregatorData taskAggregatorData = new TaskAggregatorData();
                taskAggregatorData.setTaskType(TaskOptionMenuEnum.ASSIGNED_BY_ME.getValue());
                intent.putExtra("data", taskAggregatorData);
                activity.startActivity(intent);
            }
        };
        // Both counts here are the one-character "0", so the last character is exactly the
        // follow-up count.
        spannable.setSpan(followTasks, spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(" tasks to follow-up. Make sure you are not missing out anything, add your to-do list now!");

        bottomMessage.setText(spannable);
        // Without this movement method the clickable spans would render but ignore taps.
        bottomMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Starts with a fixed no-tasks sentence, so only the follow-up count is a link.
     */
    public void showMessageWithZeroTaskAndNFollowUp(Activity activity, TextView bottomMessage, int followCountInt){
        bottomMessage.setVisibility(View.VISIBLE);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String intialMessage = "You have no task today, make sure your to-do list is updated.";
        spannable.append(intialMessage);
        spannable.append(" You have ");
        String followCount = followCountInt + "";
        spannable.append(followCount);

        final ClickableSpan followTasks = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, TaskActivity.class);
                TaskAggregatorData taskAggregatorData = new TaskAggregatorData();
                taskAggregatorData.setTaskType(TaskOptionMenuEnum.ASSIGNED_BY_ME.getValue());
                intent.putExtra("data", taskAggregatorData);
                activity.startActivity(intent);
            }
        };
        // The span starts back from the end by the count's length so multi-digit counts are fully
        // covered; for example, 12 appended after " You have " links both characters.
        spannable.setSpan(followTasks, spannable.length() - followCount.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append(" follow-ups to do! Reminders have been sent to your connects.");

        bottomMessage.setText(spannable);
        bottomMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Links both counts: the today span runs from 0 to its digit count, and the follow-up span is
     * measured back from the end, as in showMessageWithZeroTaskAndNFollowUp.
     */
    public void showMessageWithNTaskAndNFollowUp(Activity activity, TextView bottomMessage, int followCountInt, int todayCountInt){
        bottomMessage.setVisibility(View.VISIBLE);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String taskCount =  todayCountInt+"";
        spannable.append(taskCount);
        final ClickableSpan todayTasks = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, TaskActivity.class);
                TaskAggregatorData taskAggregatorData = new TaskAggregatorData();
                taskAggregatorData.setTaskType(TaskOptionMenuEnum.TODAY.getValue());
                intent.putExtra("data", taskAggregatorData);
                activity.startActivity(intent);
            }
        };
        spannable.setSpan(todayTasks, 0, taskCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append(" tasks to complete today, make sure you deliver and update connects on time. ");

        String followCount = followCountInt + "";
        spannable.append(followCount);

        final ClickableSpan followTasks = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, TaskActivity.class);
                TaskAggregatorData taskAggregatorData = new TaskAggregatorData();
                taskAggregatorData.setTaskType(TaskOptionMenuEnum.ASSIGNED_BY_ME.getValue());
                intent.putExtra("data", taskAggregatorData);
                activity.startActivity(intent);
            }
        };
        // String.valueOf(followCountInt) has the same length as followCount; for example, 105
        // gives three linked characters.
        spannable.setSpan(followTasks, spannable.length() - String.valueOf(followCountInt).length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append(" tasks to follow-up; automated reminders have been sent to them and don’t forget to check with them.");

        bottomMessage.setText(spannable);
        bottomMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only the today count is linked; the closing sentence states there are no follow-ups.
     */
    public void showMessageWithNTaskAndZeroFollowUp(Activity activity, TextView bottomMessage, int todayCountInt){
        bottomMessage.setVisibility(View.VISIBLE);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String taskCount =  todayCountInt+"";
        spannable.append(taskCount);
        final ClickableSpan todayTasks = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, TaskActivity.class);
                TaskAggregatorData taskAggregatorData = new TaskAggregatorData();
                taskAggregatorData.setTaskType(TaskOptionMenuEnum.TODAY.getValue());
                intent.putExtra("data", taskAggregatorData);
                activity.startActivity(intent);
            }
        };
        // At this point the builder holds only the today count, so its full length equals
        // taskCount.length(); for example, 7 links one character.
        spannable.setSpan(todayTasks, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append(" tasks to complete today, make sure you deliver on time!");
        spannable.append(" You have no follow up!");

        bottomMessage.setText(spannable);
        bottomMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
