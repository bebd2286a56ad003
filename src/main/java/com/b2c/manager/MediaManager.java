/*
 * Classifies picked or stored media by URI, enforces per-type size limits, renders previews and
 * opens media. Local content is read through the application's content resolver, taking name and
 * size from the first row of a query. Server media is addressed by id under the BASE_URL paths
 * "UserMedia/Stream/" and "UserMedia/Thumbnail/". Opening a document tries a local URI first, then
 * a file of the same name in the app's external files folder, and otherwise queues a download into
 * that folder. isInsideFolder keeps resolved file paths inside that folder before they are read or
 * written.
 */
package com.b2c.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.MediaEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.model.profile.MediaData;
import com.b2c.module.profile.activity.VideoActivity;
import com.b2c.util.ImageHelper;
import com.b2c.util.ImageZoomActivity;
import com.b2c.util.SnackBarHelper;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;

public class MediaManager implements AppConfigurations {

    /**
     * check whether the media is an image
     *
     * @param mediaUri Media Uri
     * @return boolean true: if media type is image
     */
    public static boolean isValidTypeForEvent(Uri mediaUri) {
        String type = MyApplication.getInstance().getContentResolver().getType(mediaUri);
        return mediaUri.toString().contains("image") ||
                (type != null && type.contains("image"));
    }

    /**
     * Get media type
     *
     * @param mediaUri Media Uri
     * @return boolean true: if media type is image
     */
    public static boolean isImageType(Uri mediaUri) {
        String type = MyApplication.getInstance().getContentResolver().getType(mediaUri);
        return mediaUri.toString().contains("image") ||
                (type != null && type.contains("image"));
    }

    /**
     * Reads the SIZE column of the first row the resolver returns for the URI. Only sizes below
     * 20,000,000 bytes pass, so 19,999,999 is valid and 20,000,000 is not.
     */
    public static boolean isValidVideoSize(Uri videoUri) {
        Cursor returnCursor =
                MyApplication.getInstance().getContentResolver().query(videoUri, null, null, null, null);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        long size = returnCursor.getLong(sizeIndex);
        returnCursor.close();
        return size < 20000000L;
    }

    /**
     * Get media type
     *
     * @param mediaUri Media Uri
     * @return boolean true: if media type is video
     */
    public static boolean isVideoType(Uri mediaUri) {
        String type = MyApplication.getInstance().getContentResolver().getType(mediaUri);
        return mediaUri.toString().contains("video") ||
                (type != null && type.contains("video"));
    }

    /**
     * The resolver type on the next line is discarded; the result comes only from the extension of
     * the display name.
     */
    public static MediaEnum getMediaTypeByUri(Uri contentUri) {
        MyApplication.getInstance().getContentResolver().getType(contentUri);

        String name = getFileName(contentUri);
        // Takes the text after the last dot. A name without a dot gives lastIndexOf -1, so the
        // whole name is used; for example, "README" becomes "readme" and falls to OTHERS.
        String name1 = name.substring(name.lastIndexOf(".") + 1, name.length());
        // Lowercasing lets "Photo.JPG" match "jpg" and map to IMAGE.
        switch (name1.toLowerCase()) {
            case "doc":
                return MediaEnum.DOC;
            case "docx":
                return MediaEnum.DOCX;
            case "ppt":
                return MediaEnum.PPT;
            case "pptx":
                return MediaEnum.PPTX;
            case "ppsx":
                return MediaEnum.PPSX;
            case "pps":
                return MediaEnum.PPS;
            case "ppsm":
                return MediaEnum.PPSM;
            case "pptm":
                return MediaEnum.PPTM;
            case "xls":
                return MediaEnum.XLS;
            case "xlsx":
                return MediaEnum.XLSX;
            case "jpg":
            case "jpeg":
            case "png":
                return MediaEnum.IMAGE;
            case "gif":
                return MediaEnum.ANIMATED_IMAGE;
            case "pdf":
                return MediaEnum.PDF;
            case "mp3":
                return MediaEnum.AUDIO;
            case "mp4":
            case "avi":
            case "flv":
            case "mov":
            case "mpeg":
            case "wmv":
                return MediaEnum.VIDEO;
            default:
                return MediaEnum.OTHERS;
        }
    }

    /**
     * Returns the DISPLAY_NAME of the first row the resolver yields for the URI, closing the
     * cursor before returning.
     */
    public static String getFileName(Uri uri) {

        Cursor returnCursor =
                MyApplication.getInstance().getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        returnCursor.close();

        return name;
    }

    /**
     * Only document and audio types have a placeholder; any other type, such as IMAGE, VIDEO,
     * ANIMATED_IMAGE or OTHERS, returns 0.
     */
    public static int getPlaceHolderImageByMediaEnum(MediaEnum type) {
        int rd = 0;
        switch (type) {
            case DOC:
            case DOCX:
                rd = R.drawable.ic_ms_word;
                break;
            case XLS:
            case XLSX:
                rd = R.drawable.ic_ms_excel;
                break;
            case PDF:
                rd = R.drawable.ic_pdf;
                break;
            case AUDIO:
                rd = R.drawable.ic_audio;
                break;
            case PPT:
            case PPS:
            case PPTM:
            case PPTX:
            case PPSX:
            case PPSM:
                rd = R.drawable.ic_ppt;
                break;
        }

        return rd;
    }

    /**
     * Document and audio types get a grey background in mediaImage with the type icon shown in
     * playButton, while images and videos are drawn into mediaImage with center crop. Types
     * without a case, such as ANIMATED_IMAGE and OTHERS, leave both views as they were.
     */
    public static void showPreviewByMediaType(Context mContext, ImageView mediaImage,
            ImageView playButton, MediaData data, MediaEnum type) {
        switch (type) {
            case DOC:
            case DOCX:
                mediaImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mediaImage.setImageResource(R.drawable.bg_rectangle_grey);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_ms_word);
                break;

            case XLS:
            case XLSX:
                mediaImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mediaImage.setImageResource(R.drawable.bg_rectangle_grey);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_ms_excel);
                break;

            case PPT:
            case PPS:
            case PPTM:
            case PPTX:
            case PPSX:
            case PPSM:
                mediaImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mediaImage.setImageResource(R.drawable.bg_rectangle_grey);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_ppt);
                break;

            case AUDIO:
                mediaImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mediaImage.setImageResource(R.drawable.bg_rectangle_grey);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_audio);
                break;

            case PDF:
                mediaImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mediaImage.setImageResource(R.drawable.bg_rectangle_grey);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_pdf);
                break;

            case IMAGE:
                mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                playButton.setVisibility(View.GONE);
                // An empty id means the media has no server id yet, so it is shown from its local
                // URI; otherwise it is streamed from the server by id.
                if (TextUtils.isEmpty(data.getId())) {
                    mediaImage.setImageURI(Uri.parse(data.getUri()));
                } else {
                    ImageHelper.dispalyWithHeader(mContext, AppConfigurations.BASE_URL + "UserMedia/Stream/" + data.getId(), mediaImage, R.drawable.ic_logo, false);
                }
                break;

            // The play button stays visible for video. A local video is loaded through Glide from
            // its URI, and a server video shows its thumbnail by id.
            case VIDEO:
                mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                playButton.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(data.getId())) {
                    Glide.with(mContext).load(Uri.parse(data.getUri())).into(mediaImage);
                } else {
                    ImageHelper.dispalyWithHeader(mContext, AppConfigurations.BASE_URL + "UserMedia/Thumbnail/" + data.getId(), mediaImage, R.drawable.ic_logo, false);
                }
                break;
        }
    }


    /**
     * Uses the same size check as isValidVideoSize, with a 4,000,000-byte limit.
     */
    public static boolean isValidDocumentSize(Uri documentUri) {
        Cursor returnCursor =
                MyApplication.getInstance().getContentResolver().query(documentUri, null, null, null, null);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        long size = returnCursor.getLong(sizeIndex);
        returnCursor.close();
        return size < 4000000L;
    }

    /**
     * Images and videos open in their own activities under different extra keys, "media_data" and
     * "data", which the receiving activities read; every other type goes to showDocument.
     */
    public void showMedia(Context context, MediaData data, MediaEnum type) {
        switch (type) {
            case IMAGE:
                Intent intent = new Intent(context, ImageZoomActivity.class);
                intent.putExtra("media_data", data);
                context.startActivity(intent);
                break;

            case VIDEO:
                Intent i = new Intent(context, VideoActivity.class);
                i.putExtra("data", data);
                context.startActivity(i);
                break;

            default:
                showDocument(context, data);
                break;
        }
    }

    public void showDocument(Context context, MediaData mediaData) {
        // A non-empty URI means the document is local, so it is opened directly without touching
        // the files folder.
        if (!TextUtils.isEmpty(mediaData.getUri())) {
            openLocalDocument(Uri.parse(mediaData.getUri()), context);
        } else {
            // The cached copy is looked up by media name inside the app's external files folder,
            // the same path download writes to, so a finished download is found and opened on a
            // later call.
            final File baseFolder = context.getExternalFilesDir(null);
            final File appFolder = new File(baseFolder + "/" +
                    mediaData.getName());

            // The file is opened only if its canonical path stays inside that folder and it exists
            // as a regular file. A name like "../x", or a file that is missing, leads to a
            // download instead.
            if (isInsideFolder(new File(String.valueOf(baseFolder)), appFolder) && appFolder.isFile()) {
                // A FileProvider content URI is used instead of a file path so the viewing app can
                // read the file.
                Uri uri = FileProvider.getUriForFile(context, "com.outfluence.provider",
                        appFolder);
                openLocalDocument(uri, context);
            } else {
                download(context, mediaData);
            }


        }
    }

    public void openLocalDocument(Uri path, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The MIME type comes from the resolver so the chooser offers apps that handle that type.
        intent.setDataAndType(path, MyApplication.getInstance().getContentResolver().getType(path));
        // Grants the chosen app read access to the content URI; without it the viewer could not
        // open FileProvider files.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Open file with"));
    }

    public void download(Context context, MediaData data) {
        File baseFolder = context.getExternalFilesDir(null);
        File destination = new File(baseFolder, data.getName());
        // Skips the download when the name would resolve outside the files folder.
        if (!isInsideFolder(baseFolder, destination)) {
            return;
        }
        Uri downloadUri = Uri.parse(AppConfigurations.BASE_URL + "UserMedia/Stream/" + data.getId());
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        // Allows Wi-Fi or mobile data, keeps a notification after completion, and saves to the
        // checked destination with the media's content type.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE)
                .setTitle("" + data.getName())
                .setDescription("Android Data download using DownloadManager.")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(destination))
                .setMimeType(data.getContentType());

        downloadManager.enqueue(request);
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments, against the root plus a
     * trailing separator. For example, root "/a/files" becomes prefix "/a/files/", so
     * "/a/files/doc.pdf" passes while "/a/files2/doc.pdf" and "/a/files" itself fail. A null base
     * falls back to File(""), and an IOException while resolving returns false.
     */
    private static boolean isInsideFolder(File base, File file) {
        File root = base != null ? base : new File("");
        try {
            String rootPath = root.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shows a snackbar and returns false on the first failed rule. OTHERS is always rejected,
     * ANIMATED_IMAGE must be under 2,000,000 bytes and VIDEO under 20,000,000. Every other type,
     * images included, must be under the 4,000,000-byte document limit.
     */
    public static boolean isValidMedia(Context context, MediaEnum mediaType, View view, Uri imageUri) {
        if (mediaType == MediaEnum.OTHERS) {
            SnackBarHelper.show(view, "Please upload valid media type");
            return false;
        } else if (mediaType == MediaEnum.ANIMATED_IMAGE) {
            if (MediaManager.isValidGifSize(imageUri)) {
                return true;
            } else {
                SnackBarHelper.show(view, "Please upload valid media size");
                return false;
            }
        } else if (mediaType == MediaEnum.VIDEO) {
            if (MediaManager.isValidVideoSize(imageUri)) {
                return true;
            } else {
                SnackBarHelper.show(view, "Please upload valid media size");
                return false;
            }
        } else {
            if (MediaManager.isValidDocumentSize(imageUri)) {
                return true;
            } else {
                SnackBarHelper.show(view, "Please upload valid document size");
                return false;
            }
        }

    }

    /**
     * This is the smallest of the size limits: the first row's SIZE must be below 2,000,000 bytes.
     */
    public static boolean isValidGifSize(Uri imageUri) {
        Cursor returnCursor =
                MyApplication.getInstance().getContentResolver().query(imageUri, null, null, null, null);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        long size = returnCursor.getLong(sizeIndex);
        returnCursor.close();

        return size < 2000000L;
    }
}
