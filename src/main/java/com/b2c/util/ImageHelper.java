/*
 * Loads images into ImageViews with Glide and builds multipart upload parts from local files. Each
 * display path builds a Glide request and hands it to load(), which adds the shared placeholder
 * and error image, an optional circle crop and an optional square size before binding to the view.
 * The authenticated path adds the Authorization header from DataManager and turns caching off. The
 * file helpers read a path from disk for decoding, sizing and upload.
 */
package com.b2c.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.b2c.http.DataManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageHelper {

    /**
     * Multipart name of the media files (POST UserMedia).
     */
    private static final String MEDIA_PART_NAME = "files";

    /**
     * Size 0 means no override, so Glide sizes the image to the view.
     */
    public static void showImage(Context context, String url, ImageView imageView, int placeholder, boolean isCircle) {
        showImage(context, url, imageView, placeholder, isCircle, 0);
    }

    /**
     * @param size target width and height in pixels, 0 for the view's size
     */
    public static void showImage(Context context, String url, ImageView imageView, int placeholder, boolean isCircle, int size) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        load(request, imageView, placeholder, isCircle, size);
    }

    public static void display(Context context, String url, ImageView imageView, int placeholder, boolean isCircle) {
        showImage(context, url, imageView, placeholder, isCircle, 0);
    }

    /**
     * Loads an image that the API serves only to a signed-in user (Authorization header).
     */
    public static void dispalyWithHeader(Context context, String url, ImageView imageView, int placeholder, boolean isCircle) {
        // The header value is read at each call, so a change of session affects the next load.
        String authorization = DataManager.getInstance().getHeader().get("Authorization");
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", authorization)
                .build());
        // These URLs depend on who is signed in (e.g. UserProfile/Photo), so they are not cached.
        RequestBuilder<Drawable> request = Glide.with(context).load(glideUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        load(request, imageView, placeholder, isCircle, 0);
    }

    private static void load(RequestBuilder<Drawable> request, ImageView imageView, int placeholder, boolean isCircle, int size) {
        // The same drawable shows while loading and when the load fails.
        request = request.placeholder(placeholder).error(placeholder);
        if (isCircle)
            request = request.circleCrop();
        // A size of zero or below skips override and leaves sizing to the view's measured size.
        if (size > 0)
            request = request.override(size, size);
        request.into(imageView);
    }

    public static Bitmap getBitmapFromPath(String path) {
        if (path == null)
            return null;
        // decodeFile returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * @return the file's size in bytes (also logged)
     */
    public static long getFileSize(String path) {
        if (path == null)
            return 0;
        // File.length gives 0 for a missing file. The log divides by 1024 in integer arithmetic,
        // so 1500 bytes logs as 1 KB.
        long size = new File(path).length();
        Log.e("File size", size / 1024 + " KB");
        return size;
    }

    public static MultipartBody.Part getMultiPartFile(String path) {
        File file = new File(path);
        // Guesses the MIME type from the file name's extension; an unknown extension falls back to
        // a generic binary type.
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null)
            contentType = "application/octet-stream";
        RequestBody body = RequestBody.create(MediaType.parse(contentType), file);
        // Each part carries the shared field name and the file's own name as its filename.
        return MultipartBody.Part.createFormData(MEDIA_PART_NAME, file.getName(), body);
    }
}
