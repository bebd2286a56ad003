/*
 * Robolectric tests of follow-ups to a past meeting, made in MoMActivity. A follow-up is saved as
 * a new event whose Id the parent holds as ChildId, and the tests read both events through
 * storedEvent. They reach the form three ways: from the detail screen's more menu, directly by
 * EventUrlPath, and from a tray notification through SplashActivity. One test holds back the
 * background upload of a picked photo until the activity has been recreated. It then checks that
 * the photo still reaches the child event.
 */
package com.b2c.module.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.intro.activity.SplashActivity;
import com.b2c.module.mom.MoMActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

public class FollowUpTest extends EventTestCase {

    @Test
    public void organiserCreatesAFollowUpOfYesterdaysMeetIn() {
        UserData ann = signIn("Ann");
        UserData bea = new Gson().fromJson(someone("Bea"), UserData.class);
        // Dated yesterday so the meeting is already past, with one invitee.
        JsonObject meeting = meeting(caller(ann), "Quarterly review", 0, LocalDate.now().minusDays(1), "10:00", "11:00", bea);
        EventDetailActivity detail = start(EventDetailActivity.class,
                new Intent().putExtra("deeplink_data", meeting.get("EventUrlPath").getAsString()));
        waitForText(detail, R.id.text_event_title, "Quarterly review");

        click(detail.findViewById(R.id.constraint_more_option));
        pickOption(detail, "Create Follow-Up");
        Intent toFollowUp = nextStarted(detail);
        MoMActivity followUp = start(MoMActivity.class, toFollowUp);
        EditText title = followUp.findViewById(R.id.edit_event_title);
        // The form starts out with the parent's title.
        assertEquals("Quarterly review", title.getText().toString());
        title.setText("Quarterly review: actions");
        shadowOf(followUp).clickMenuItem(R.id.menu_save);
        // Saving asks for confirmation before the event is created.
        confirmDialog(R.id.button_confirm);
        waitFor(followUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(followUp).getResultCode());

        JsonObject parent = storedEvent(meeting.get("Id").getAsString());
        JsonObject child = storedEvent(parent.get("ChildId").getAsString());
        assertEquals("Quarterly review: actions", child.get("Title").getAsString());
        // The child copies the parent's invitee.
        assertEquals(bea.getId(), child.getAsJsonArray("_invitees").get(0).getAsJsonObject().get("InviteeId").getAsString());

        shadowOf(detail).receiveResult(toFollowUp, Activity.RESULT_OK, shadowOf(followUp).getResultIntent());
        // Once the result is back, the detail screen links to the child, and the child's screen
        // links back to the parent.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.text_child_link).getVisibility());
        click(detail.findViewById(R.id.text_child_link));
        waitForText(detail, R.id.text_event_title, "Quarterly review: actions");
        click(detail.findViewById(R.id.text_parent_link));
        waitForText(detail, R.id.text_event_title, "Quarterly review");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the form decodes the picked photo for its tile, as a phone does
    public void turningThePhoneWhileTheFollowUpsPhotoUploadsKeepsThePhoto() throws Exception {
        UserData ann = signIn("Ann");
        // Granted in advance so that picking a photo raises no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        JsonObject meeting = meeting(caller(ann), "Quarterly review", 0, LocalDate.now().minusDays(1), "10:00", "11:00");
        // Built through a controller so the same activity can be recreated later.
        ActivityController<MoMActivity> turning = Robolectric.buildActivity(MoMActivity.class,
                new Intent().putExtra("deeplink_data", meeting.get("EventUrlPath").getAsString())).setup();
        MoMActivity followUp = turning.get();
        waitForText(followUp, R.id.edit_event_title, "Quarterly review");
        // The first tile of the media list carries the add button.
        click(row(followUp.findViewById(R.id.recyclerView)).findViewById(R.id.root_add));
        pickOption(followUp, "Choose Photo");
        Intent picker = nextStarted(followUp);
        File photo = new File(followUp.getFilesDir(), "actions.jpg");
        // A real 4x4 JPEG, because the form decodes the picked file.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Returned as a content URI from the app's FileProvider authority, as a gallery pick would
        // return it.
        shadowOf(followUp).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(followUp, "com.outfluence.provider", photo)));

        // the upload waits its turn in the background while the phone turns
        CountDownLatch turned = new CountDownLatch(1);
        // Occupies WorkManager's task thread until the latch opens, so work queued by the save
        // cannot run before the recreate.
        WorkManagerImpl.getInstance(followUp).getWorkTaskExecutor().executeOnTaskThread(() -> {
            try {
                turned.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of losing it.
                Thread.currentThread().interrupt();
            }
        });
        shadowOf(followUp).clickMenuItem(R.id.menu_save);
        confirmDialog(R.id.button_confirm);
        // The child event exists before the turn, so only the upload is still pending.
        waitFor(() -> storedEvent(meeting.get("Id").getAsString()).has("ChildId"));
        turning.recreate();
        // Frees the task thread only after recreate, so the upload runs once the old activity is
        // gone.
        turned.countDown();

        String childId = storedEvent(meeting.get("Id").getAsString()).get("ChildId").getAsString();
        // The photo must end up on the child event despite the recreate.
        waitFor(() -> mediaOf(childId) != null);
    }

    @Test
    public void theFollowUpPushOpensTheFormFilledFromTheMeetInWithItsNotes() {
        UserData ann = signIn("Ann");
        JsonObject meeting = meeting(caller(ann), "Quarterly review", 0, LocalDate.now().minusDays(1), "10:00", "11:00");
        JsonObject note = new JsonObject();
        note.addProperty("EventId", meeting.get("Id").getAsString());
        note.addProperty("Comments", "Budget approved");
        // A note on the parent, which the form must list.
        call(caller(ann), "Events/Notes", note);

        // The tap carries Event_MoM and the meeting's EventUrlPath, as a tray notification would.
        Intent tap = new Intent(Intent.ACTION_MAIN).putExtra("targetOperation", "Event_MoM")
                .putExtra("targetId", meeting.get("EventUrlPath").getAsString());
        Intent next = nextStarted(Robolectric.buildActivity(SplashActivity.class, tap).setup().get());
        MoMActivity followUp = start(MoMActivity.class, next);
        waitForText(followUp, R.id.edit_event_title, "Quarterly review");
        RecyclerView notes = followUp.findViewById(R.id.recycle_past_notes);
        // Exactly the one note made above must be listed.
        waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getItemCount() == 1);
        assertEquals("Budget approved", ((TextView) row(notes).findViewById(R.id.text_notes)).getText().toString().trim());
    }
}
