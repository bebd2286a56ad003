package com.b2c.Observers;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.b2c.http.DataManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.util.FileUtils;
import com.b2c.util.ImageHelper;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads one picked profile media file (input "upload_image_path", a Uri string) with POST
 * UserMedia. The work ends when DataManager's callback answers: SUCCEEDED on success, FAILED on
 * an error or an unreadable file. DataManager's calls are asynchronous, so this is a
 * ListenableWorker that completes its future from the callback instead of blocking a thread.
 */
public class NewUploadImageWorker extends ListenableWorker {

    /**
     * Multipart name of the media files, as ImageHelper names them.
     */
    private static final String MEDIA_PART_NAME = "files";

    public NewUploadImageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * The event the media belongs to, or null for the user's profile media.
     */
    protected String getEventId() {
        return null;
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            ArrayList<MultipartBody.Part> files = new ArrayList<>();
            try {
                files.add(getFilePart(getInputData().getString("upload_image_path")));
            } catch (IOException | RuntimeException e) {
                completer.set(Result.failure());
                return "upload media";
            }
            String eventId = getEventId();
            RequestBody eventIdBody = eventId != null ? RequestBody.create(MultipartBody.FORM, eventId) : null;
            // No IdsExcludeForDeletion part: this call only adds a file.
            DataManager.getInstance().uploadMedia(files, null, eventIdBody, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
                @Override
                public void onSuccess(MessageResponse response) {
                    completer.set(Result.success());
                }

                @Override
                public void onError(Object object) {
                    completer.set(Result.failure());
                }
            });
            return "upload media";
        });
    }

    /**
     * A file path or file:// Uri is sent as the file; a content:// Uri (gallery, camera
     * FileProvider) is read through the content resolver.
     */
    private MultipartBody.Part getFilePart(String uriString) throws IOException {
        Uri uri = Uri.parse(uriString);
        if (uri.getScheme() == null || "file".equals(uri.getScheme()))
            return ImageHelper.getMultiPartFile(uri.getPath());

        String type = getApplicationContext().getContentResolver().getType(uri);
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"),
                FileUtils.readBytes(getApplicationContext(), uri));
        return MultipartBody.Part.createFormData(MEDIA_PART_NAME, uri.getLastPathSegment(), body);
    }
}
