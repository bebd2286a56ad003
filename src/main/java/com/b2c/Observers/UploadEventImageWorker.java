package com.b2c.Observers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

/**
 * Uploads one media file of a MeetIn (inputs "upload_image_path" and "event_id") with POST
 * UserMedia, its EventId part set to the event.
 */
public class UploadEventImageWorker extends NewUploadImageWorker {

    public UploadEventImageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    protected String getEventId() {
        return getInputData().getString("event_id");
    }
}
