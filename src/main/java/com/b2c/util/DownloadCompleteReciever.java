package com.b2c.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.b2c.manager.MediaManager;

import java.io.File;

/**
 * When a document that MediaManager.download started has arrived, opens it as MediaManager would a
 * local one. Register it on the screen that may download, for DownloadManager.ACTION_DOWNLOAD_COMPLETE.
 */
public class DownloadCompleteReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()))
            return;
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadId == -1 || downloadManager == null)
            return;

        int status = DownloadManager.STATUS_FAILED;
        String localUri = null;
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor == null || !cursor.moveToFirst())
                return;
            status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
        }

        if (status != DownloadManager.STATUS_SUCCESSFUL || localUri == null) {
            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(Uri.parse(localUri).getPath());
        Uri contentUri = FileProvider.getUriForFile(context, "com.outfluence.provider", file);
        new MediaManager().openLocalDocument(contentUri, context);
    }
}
