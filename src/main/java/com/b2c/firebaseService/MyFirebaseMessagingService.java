/*
 * Receives Firebase Cloud Messaging messages, turns each data payload into JSON and reads its
 * target operation, target id, title and body. Unless the operation is a business push or payment
 * plan, handleRemoteData first hands these fields to a background WorkManager job that stores the
 * notification. It then posts a system notification that opens the intent NotificationHelper
 * builds from the target fields. A new device token is kept in app preferences under
 * "pref_device_token" before sendRegistrationToServer is called with it.
 */
package com.b2c.firebaseService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.b2c.Observers.NotificationWorkManager;
import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.NotificationType;
import com.b2c.constant.AppConstants;
import com.b2c.util.AppPreference;
import com.b2c.util.NotificationHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

/**
 * service to receive notifications from FCM
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService implements AppConstants {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("Message", "" + remoteMessage.getData());

        handleRemoteData(remoteMessage);

    }

    @Override
    public void onNewToken(String s) {
        Log.e("Token", s);
        AppPreference.getAppPreference(MyApplication.getInstance()).putString("pref_device_token", s);
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String token) {
        // TODO: Implement this method to send token to your app server.
    }

    private void sendNotification(RemoteMessage remoteMessage, Intent intent, String title, String notiText) {
        // Uptime in milliseconds, cast to int, serves as both the PendingIntent request code and
        // the notification id, so messages arriving at different moments get separate
        // notifications and separate pending intents instead of replacing each other.
        int notificationId = (int) SystemClock.uptimeMillis();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.colorBlue))
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notiText))
                        .setContentText(notiText)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private void handleRemoteData(RemoteMessage remoteMessage) {
        try {
            JSONObject jsonObject;
            Map<String, String> data = remoteMessage.getData();
            // The data map's entries become JSON fields; optString returns an empty string for a
            // missing key, so absent fields never arrive as null and the equals checks below
            // cannot fail on null.
            jsonObject = new JSONObject(data);

            Log.e("JSON OBJECT", jsonObject.toString());

            String targetOperation = jsonObject.optString("targetOperation");
            String targetId = jsonObject.optString("targetId");
            String notiTitle = jsonObject.optString("title");
            String notiText = jsonObject.optString("body");

            // For example, a payload whose targetOperation matches the payment plan name is not
            // saved but is still shown as a notification.
            if (!targetOperation.equals(NotificationType.BUISNESS_PUSH.getName()) && !targetOperation.equals(NotificationType.PAYMENT_PLAN.getName())) {
                saveNotification(notiTitle, notiText, targetId, targetOperation);
            }

            // NotificationHelper picks which screen the tap opens from targetId and
            // targetOperation.
            sendNotification(remoteMessage, new NotificationHelper().getIntentByPayloadForService(targetId, targetOperation, this), notiTitle, notiText);

        } catch (Exception ex) {
            // If anything above throws, the message is only logged: depending on where it failed,
            // it may not be saved and no notification is shown.
            Log.e(TAG, "Failed to handle remote message", ex);
        }
    }

    private void saveNotification(String title, String text, String targetId, String targetOperation) {
        Data.Builder data = new Data.Builder();
        data.putString("notification_title", title);
        data.putString("notification_body", text);
        data.putString("notification_target_id", targetId);
        data.putString("notification_target_operation", targetOperation);

        OneTimeWorkRequest recordsRequest = new OneTimeWorkRequest.Builder(NotificationWorkManager.class)
                .setInputData(data.build())
                .build();

        // getResult only returns a future that is not waited on, so the save runs in the
        // background after this method returns.
        WorkManager.getInstance(this).enqueue(recordsRequest).getResult();
    }

}
