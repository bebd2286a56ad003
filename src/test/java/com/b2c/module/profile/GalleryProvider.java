/*
 * Serves picked files as content Uris under one authority. offer registers the provider with
 * Robolectric the first time, stores the bytes by name in a static map, and tells the shadow
 * content resolver how to open a stream for the Uri. query and getType answer the name, size and
 * MIME type of that Uri, all keyed by its last path segment. The map is never cleared, so offering
 * a name again replaces its earlier bytes.
 */
package com.b2c.module.profile;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the phone's gallery app: the content Uris it hands out for picked files, with their
 * display name, size, type and bytes.
 */
public class GalleryProvider extends ContentProvider {

    private static final String AUTHORITY = "test.gallery";
    private static final Map<String, byte[]> FILES = new HashMap<>();

    /** The Uri the gallery returns for a picked file. */
    public static Uri offer(String name, byte[] bytes) {
        // The provider is set up only when nothing answers the authority yet, so later offers
        // reuse the same instance.
        if (RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(AUTHORITY) == null) {
            Robolectric.setupContentProvider(GalleryProvider.class, AUTHORITY);
        }
        FILES.put(name, bytes);
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(name).build();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(FILES.get(name)));
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // For "me.png" the row is ("me.png", byte count); a name never offered makes FILES.get
        // return null and the length lookup throw.
        cursor.addRow(new Object[]{uri.getLastPathSegment(), FILES.get(uri.getLastPathSegment()).length});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        // Takes the text after the last dot, so "stall.png" gives "png"; a name without a dot
        // passes the whole name as its extension.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
