/*
 * Turns a notification's operation name and target id into the Intent to launch when the
 * notification is acted on. Two methods compare the name with each NotificationType's getName in
 * an if-else chain, while getPayLoadServiceUpdated resolves it once through
 * NotificationType.getString and switches on the constant. Most routes put the target id under the
 * "deeplink_data" extra. The methods differ in which operations they recognise, which extras they
 * add, and what they return for an unrecognised operation. No state is kept, so they can be called
 * in any order.
 */
package com.b2c.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.b2c.common.NotificationType;
import com.b2c.constant.AppConstants;
import com.b2c.module.events.activities.CalenderActivity;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.events.activities.ReminderDetailActivity;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.mom.MoMActivity;
import com.b2c.module.premium.PaymentWebViewActivity;
import com.b2c.module.task.TaskActivity;
import com.b2c.module.task.activities.AddTaskActivity;

public class NotificationHelper implements AppConstants {


    /**
     * Method to get the intent that need to be opened once user clicks on the notification
     *
     * @param targetId            Id on which action is performed
     * @param targetOperation     Name of the operation
     * @param currentActivityName Context used to create the intent
     * @return Intent that need to be opened
     */
    public Intent getIntentByPayloadForService(String targetId, String targetOperation, Context currentActivityName) {
        // targetOperation must be non-null, since the first equals call is made on it; the first
        // matching branch decides the target screen.
        Intent intent;

        if (targetOperation.equals(NotificationType.EVENT_CREATE.getName())
                || targetOperation.equals(NotificationType.EVENT_UPDATE.getName())
                || targetOperation.equals(NotificationType.EVENT_SENDINVITATION.getName())
                || targetOperation.equals(NotificationType.EVENT_NOTIFYME.getName())) {

            intent = new Intent(currentActivityName, EventDetailActivity.class);
            intent.putExtra("deeplink_data", targetId);
            // Only this method adds a "screen_type" extra for event operations, set to
            // "event_screen".
            intent.putExtra("screen_type", "event_screen");

        } else if (targetOperation.equals(NotificationType.CONNECT_ACCEPT_REQUEST.getName())
                || targetOperation.equals(NotificationType.CONNECT_ADD_REQUEST.getName())) {

            intent = new Intent(currentActivityName, UserProfileActivity.class);
            intent.putExtra("deeplink_data", targetId);
            intent.putExtra("screen_type", "profile_screen");

        } else if (targetOperation.equals(NotificationType.EVENT_MOM.getName())) {
            intent = new Intent(currentActivityName, MoMActivity.class);
            intent.putExtra("deeplink_data", targetId);

        } else if(targetOperation.equals(NotificationType.NOTIFY_SIX_REMINDER.getName())) {

            intent = new Intent(currentActivityName, CalenderActivity.class);
            intent.putExtra("deeplink_data", targetId);

        }
        else if (targetOperation.equals(NotificationType.TASK_SIX_REMINDER.getName())) {
            intent = new Intent(currentActivityName, TaskActivity.class);
            intent.putExtra("deeplink_data", targetId);

        }
        else if (targetOperation.equals(NotificationType.TASK_TAGGING.getName()) || targetOperation.equals(NotificationType.TASK_REMINDER.getName())
                || targetOperation.equals(NotificationType.TASK_COMPLETION.getName())) {
            // TextUtils.isEmpty treats both null and "" as empty, so task notifications without an
            // id fall back to the task list with no extras, while any id opens the event detail
            // screen instead.
            if (!TextUtils.isEmpty(targetId)) {
                intent = new Intent(currentActivityName, EventDetailActivity.class);
                intent.putExtra("deeplink_data", targetId);

            } else {
                intent = new Intent(currentActivityName, TaskActivity.class);
            }
        } else if (targetOperation.equals(NotificationType.NOTE_TAGGING.getName())) {
            intent = new Intent(currentActivityName, EventDetailActivity.class);
            intent.putExtra("deeplink_data", targetId);
        } else if (targetOperation.equals(NotificationType.BUISNESS_PUSH.getName())) {
            intent = new Intent(currentActivityName, NewHomeActivity.class);
            intent.putExtra("deeplink_data", targetId);
        }
        else if (targetOperation.equals(NotificationType.TASK_COMMENT.getName())) {
            intent = new Intent(currentActivityName, AddTaskActivity.class);
            intent.putExtra("deeplink_data", targetId);
        } else if (targetOperation.equals(NotificationType.PAYMENT_PLAN.getName())) {
            intent = new Intent(currentActivityName, PaymentWebViewActivity.class);
            intent.putExtra("deeplink_data", targetId);
        } else if (targetOperation.equals(NotificationType.LATE_TASk.getName())) {
            intent = new Intent(currentActivityName, TaskActivity.class);
            intent.putExtra("deeplink_data", targetId);
            // Unlike the six-reminder route to the same screen, this one also carries its own
            // operation name under "notification_type".
            intent.putExtra("notification_type", NotificationType.LATE_TASk.getName());
        }else if(targetOperation.equals(NotificationType.REMINDER_EVENT.getName())) {
            intent = new Intent(currentActivityName, ReminderDetailActivity.class);
            intent.putExtra("deeplink_data", targetId);
        } else {
            // An unrecognised operation yields an Intent with no component or extras;
            // getIntentByPayload instead falls back to the home screen.
            intent = new Intent();
        }

        return intent;
    }


    /**
     * Method to get the intent that need to be opened once user clicks on the notification
     *
     * @param targetId        Id on which action is performed
     * @param targetOperation Name of the operation
     * @param context         Context used to create the intent
     * @return Intent that need to be opened
     */
    public Intent getIntentByPayload(String targetId, String targetOperation, Context context) {
        Intent intent;

        // As in getIntentByPayloadForService, targetOperation must be non-null.
        if (targetOperation.equals(NotificationType.EVENT_CREATE.getName())
                || targetOperation.equals(NotificationType.EVENT_UPDATE.getName())
                || targetOperation.equals(NotificationType.EVENT_SENDINVITATION.getName())
                || targetOperation.equals(NotificationType.EVENT_NOTIFYME.getName())) {

            intent = new Intent(context, EventDetailActivity.class);
            intent.putExtra("deeplink_data", targetId);

        } else if (targetOperation.equals(NotificationType.CONNECT_ACCEPT_REQUEST.getName())
                || targetOperation.equals(NotificationType.CONNECT_ADD_REQUEST.getName())) {

            intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("deeplink_data", targetId);
            // Event routes in this method carry only the id, but the profile route still adds
            // "screen_type" set to "profile_screen".
            intent.putExtra("screen_type", "profile_screen");

        } else if (targetOperation.equals(NotificationType.NOTIFY_SIX_REMINDER.getName())) {
            intent = new Intent(context, CalenderActivity.class);
            intent.putExtra("deeplink_data", targetId);
        } else if (targetOperation.equals(NotificationType.TASK_SIX_REMINDER.getName())) {
            intent = new Intent(context, TaskActivity.class);
            intent.putExtra("deeplink_data", targetId);
        } else if (targetOperation.equals(NotificationType.EVENT_MOM.getName())) {
            intent = new Intent(context, MoMActivity.class);
            intent.putExtra("deeplink_data", targetId);
        }
        else if (targetOperation.equals(NotificationType.TASK_TAGGING.getName()) || targetOperation.equals(NotificationType.TASK_REMINDER.getName())
                || targetOperation.equals(NotificationType.TASK_COMPLETION.getName())) {
            if (!TextUtils.isEmpty(targetId)) {
                intent = new Intent(context, EventDetailActivity.class);
                intent.putExtra("deeplink_data", targetId);

            } else {
                intent = new Intent(context, TaskActivity.class);
            }
        } else if (targetOperation.equals(NotificationType.NOTE_TAGGING.getName())) {
            intent = new Intent(context, EventDetailActivity.class);
            intent.putExtra("deeplink_data", targetId);
        } else {
            // Any operation not matched above, including the business, payment, comment, late-task
            // and reminder-event names routed by getIntentByPayloadForService, opens the home
            // screen with no extras.
            intent = new Intent(context, NewHomeActivity.class);
        }

        return intent;
    }

    /**
     * Method to get the intent(Service for redirection to different intent) that need to be opened once user clicks on the notification
     *
     * @param targetId                Id on which action is performed
     * @param targetOperation         Name of the operation
     * @param context                 Context used to create the intent
     * @param isForgroundNotification true if the notification arrived while the app is in foreground
     * @return Intent that need to be opened
     */
    public Intent getPayLoadServiceUpdated(String targetId, String targetOperation, Context context, boolean isForgroundNotification) {
        Intent intent;
        // The name is resolved once to a constant; a null result returns below and never reaches
        // the switch, which would throw on a null enum.
        NotificationType notificationType = NotificationType.getString(targetOperation);
        if (notificationType == null) {
            // For an unknown name, a foreground notification gets an empty Intent, while any other
            // call opens the home screen.
            return isForgroundNotification ? new Intent() : new Intent(context, NewHomeActivity.class);
        }
        switch (notificationType) {
            case EVENT_CREATE:
            case EVENT_UPDATE:
            case EVENT_SENDINVITATION:
            case EVENT_NOTIFYME:
            // NOTE_TAGGING shares the event case here, matching the separate branch the two
            // if-else methods give it.
            case NOTE_TAGGING:
                intent = new Intent(context, EventDetailActivity.class);
                intent.putExtra("deeplink_data", targetId);
                break;
            case CONNECT_ACCEPT_REQUEST:
            case CONNECT_ADD_REQUEST:
                // No route in this method adds "screen_type"; the profile id travels alone.
                intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("deeplink_data", targetId);
                break;
            case EVENT_MOM:
                intent = new Intent(context, MoMActivity.class);
                intent.putExtra("deeplink_data", targetId);
                break;
            case TASK_TAGGING:
            case TASK_REMINDER:
            case TASK_COMPLETION:
                // Same rule as the other methods: a null or empty id goes to the task list,
                // anything else to event detail.
                if (!TextUtils.isEmpty(targetId)) {
                    intent = new Intent(context, EventDetailActivity.class);
                    intent.putExtra("deeplink_data", targetId);
                } else {
                    intent = new Intent(context, TaskActivity.class);
                }
                break;
            case TASK_SIX_REMINDER:
                intent = new Intent(context, TaskActivity.class);
                intent.putExtra("deeplink_data", targetId);
                break;
            case NOTIFY_SIX_REMINDER:
                // Here the six-reminder notification opens the home screen with the id, whereas
                // both if-else methods send it to CalenderActivity.
                intent = new Intent(context, NewHomeActivity.class);
                intent.putExtra("deeplink_data", targetId);
                break;
            default:
                // Constants not listed above, such as BUISNESS_PUSH, TASK_COMMENT, PAYMENT_PLAN,
                // LATE_TASk and REMINDER_EVENT, get an empty Intent here, though
                // getIntentByPayloadForService routes them to screens.
                intent = new Intent();
        }

        return intent;
    }
}
