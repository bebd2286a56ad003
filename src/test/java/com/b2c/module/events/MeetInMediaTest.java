/*
 * Checks how the detail screen's media strip opens each kind of attachment: an image goes to the
 * zoom screen, a video goes to the player streaming from the server, and a PDF goes through
 * DownloadManager and then a chooser to view it. Robolectric's download manager only records
 * requests, so the test performs the download service's part itself. It fetches the request's URI
 * into the chosen destination, marks the request successful and hands ACTION_DOWNLOAD_COMPLETE to
 * each receiver registered for it. mediaRow scrolls and idles the main looper so a row's view
 * holder exists before it is clicked.
 */
package com.b2c.module.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.model.profile.MediaData;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.profile.activity.VideoActivity;
import com.b2c.util.ImageZoomActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

public class MeetInMediaTest extends EventTestCase {

    @Test
    public void inviteeOpensThePhotoTheVideoAndDownloadsTheDocumentOfAMeetIn() throws Exception {
        UserData bea = signIn("Bea");
        JsonObject ann = someone("Ann");
        JsonObject meeting = meeting(ann, "Design review", 0, bea);
        String eventId = meeting.get("Id").getAsString();
        // The three attachments are added in this order, and the strip positions 0, 1 and 2 used
        // below rely on the adapter keeping that order.
        addMedia(ann, eventId, "board.png", "image/png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        addMedia(ann, eventId, "demo.mp4", "video/mp4", new byte[]{0, 0, 0, 24});
        addMedia(ann, eventId, "minutes.pdf", "application/pdf", "%PDF-1.4 minutes".getBytes());

        EventDetailActivity detail = start(EventDetailActivity.class,
                new Intent().putExtra("deeplink_data", meeting.get("EventUrlPath").getAsString()));
        waitForText(detail, R.id.text_event_title, "Design review");
        RecyclerView media = detail.findViewById(R.id.recycler_media);
        assertEquals(3, media.getAdapter().getItemCount());

        click(mediaRow(media, 0).findViewById(R.id.image_profile));
        Intent photo = nextStartedInApp();
        assertEquals(ImageZoomActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("board.png", ((MediaData) photo.getSerializableExtra("media_data")).getName());
        start(ImageZoomActivity.class, photo);

        click(mediaRow(media, 1).findViewById(R.id.image_profile));
        Intent video = nextStartedInApp();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        MediaData clip = (MediaData) video.getSerializableExtra("data");
        assertEquals("demo.mp4", clip.getName());
        VideoActivity player = start(VideoActivity.class, video);
        PlayerView view = player.findViewById(R.id.video_view);
        // The player must stream from BASE_URL plus UserMedia/Stream/ plus the media id taken from
        // the intent's MediaData, not from a local file.
        assertEquals(Uri.parse(AppConfigurations.BASE_URL + "UserMedia/Stream/" + clip.getId()), view.getPlayer().getCurrentMediaItem().localConfiguration.uri);

        click(mediaRow(media, 2).findViewById(R.id.image_profile));
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        assertEquals(1, shadowDownloads.getRequestCount());
        // The download service's part: fetch the file to the destination the app chose, then report it done.
        long id = 0;
        while (shadowDownloads.getRequest(id) == null) id++;
        // The loop above stops at the lowest id with a recorded request. Since exactly one request
        // was counted, that is the app's download.
        DownloadManager.Request request = shadowDownloads.getRequest(id);
        Uri destination = shadowOf(request).getDestination();
        // Opens the request's URL with plain java.net, so whatever serves it must answer real HTTP
        // during the test. The bytes are written to the destination path the app set on the
        // request.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(Paths.get(destination.getPath()), in.readAllBytes());
        }
        // The status is set before the broadcast, so a receiver that queries the download finds it
        // finished.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Android hands a receiver registered by an activity that activity as its context (Robolectric hands its base).
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // Each receiver whose filter includes the completion action is called directly with the
        // detail activity as its context, as the note above explains. Receivers for other actions
        // are skipped.
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (registered.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) registered.getBroadcastReceiver().onReceive(detail, done);
        }
        Intent open = nextStarted(detail);
        assertEquals(Intent.ACTION_CHOOSER, open.getAction());
        assertEquals(Intent.ACTION_VIEW, ((Intent) open.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Reading the destination back confirms the written file holds exactly the content posted
        // as the PDF attachment.
        assertEquals("%PDF-1.4 minutes", new String(Files.readAllBytes(Paths.get(destination.getPath()))));
    }

    /** The media row at the position, scrolled into the strip. */
    static View mediaRow(RecyclerView strip, int position) {
        // Scrolling alone does not bind the row. Idling the main looper for a second lets layout
        // run, so findViewHolderForAdapterPosition returns a holder instead of null.
        strip.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }
}
