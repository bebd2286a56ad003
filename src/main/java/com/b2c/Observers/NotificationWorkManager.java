/*
 * Runs as a WorkManager job that turns a push payload's input data into one unread
 * NotificationEntity row for the current user and inserts it through the notification DAO, where
 * the notification list and badge read it back.
 */
package com.b2c.Observers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.b2c.database.DatabaseManager;
import com.b2c.database.entity.NotificationEntity;
import com.b2c.model.user.UserData;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.SimpleDateFormatter;

/**
 * Stores a received push notification for the signed-in user, unread. The system notification
 * itself is shown by MyFirebaseMessagingService.
 */
public class NotificationWorkManager extends Worker {

    public NotificationWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Read when the job runs, not when it was queued, so the row goes to whoever is signed in
        // at that moment.
        UserData userData = UserManager.getInstance().getUserData();
        // Nobody signed in: there is no list to keep it in.
        if (userData == null)
            return Result.success();

        NotificationEntity entity = new NotificationEntity();
        entity.setUserId(userData.getId());
        // Any of these keys missing from the input gives null for that column.
        entity.setTitle(getInputData().getString("notification_title"));
        entity.setSubject(getInputData().getString("notification_body"));
        entity.setTargetId(getInputData().getString("notification_target_id"));
        entity.setTargetOperation(getInputData().getString("notification_target_operation"));
        entity.setDateTime(SimpleDateFormatter.getCurrentDateTime());
        entity.setRead(false);
        // Runs on the worker's background thread; the entity's id is still 0, so Room generates it
        // on insert.
        DatabaseManager.getAppDatabase(getApplicationContext()).notificationDao().insert(entity);
        return Result.success();
    }
}
