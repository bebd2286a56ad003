/*
 * Drives the home screen's cards as a signed-in user and checks what each card starts or stores at
 * the server. Tests that need paid features call api.setPlanPaid(true), and resetPlan turns it off
 * after each test. home grants camera and storage permissions and starts the screen. scanQr walks
 * the scan card through ScannerActivity and hands its result back to home. installApp registers
 * another app so implicit intents, such as the camera, the contact form or a text share, have a
 * handler. Outcomes are read from the next started intent or from api.table rows.
 */
package com.b2c.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.CalenderActivity;
import com.b2c.module.events.activities.SelectConnectActivity;
import com.b2c.module.task.TaskDashboard;
import com.b2c.util.ScannerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class HomeCardsTest extends AppTestCase {

    @After
    public void resetPlan() {
        // Turning the plan off after each test keeps a paid plan set by one test from carrying
        // into the next.
        api.setPlanPaid(false);
    }

    private static NewHomeActivity home() {
        // Permissions are granted before the activity starts, so the home screen finds them
        // already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewHomeActivity home = start(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        waitFor(() -> true);
        return home;
    }

    @Test
    public void scannedQrVCardOfAMemberSendsThemAConnectRequestInstead() {
        String me = signIn("Asha Rao").getId();
        // The member is registered as a second user, and their mobile number goes into the scanned
        // vCard's TEL line.
        UserData member = new Gson().fromJson(api.addVerifiedUser("Meera Iyer", "+91", uniqueMobile(), "secret1"), UserData.class);
        api.setPlanPaid(true);
        NewHomeActivity home = home();
        scanQr(home, "BEGIN:VCARD\nFN:Meera Iyer\nTEL:" + member.getMobile() + "\nEND:VCARD");
        // The test holds on to the dialog shown right after the scan and waits for it to close
        // before reading the result.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // A connects row from the signed-in user to the member shows a request was sent. No
        // started activity shows that no contact card was opened.
        assertTrue(pending(me, member.getId()));
        assertNull(nextStarted(home));
    }

    private static boolean pending(String from, String to) {
        // Returns true as soon as any connects row has this Sender and this Receiver, whatever its
        // Status. For example, from "a" to "b" matches Sender "a", Receiver "b", but not the row
        // going the other way.
        for (JsonElement c : api.table("connects")) {
            JsonObject o = c.getAsJsonObject();
            if (from.equals(o.get("Sender").getAsString()) && to.equals(o.get("Receiver").getAsString())) return true;
        }
        return false;
    }

    /** Another app on the device that handles this action (and type). */
    static void installApp(String action, String type) throws Exception {
        // The component uses the action string as its class name inside its own package, so each
        // new action adds a new activity.
        ComponentName app = new ComponentName("com.example.other", action);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        // Implicit startActivity intents resolve only to activities whose filter carries
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A null type leaves the filter without a data type, so it matches intents that carry
        // none, such as the camera capture.
        if (type != null) filter.addDataType(type);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Scans a QR code holding this text, from the scan card, and hands the scanner's result back to home. */
    private static void scanQr(NewHomeActivity home, String text) {
        click(home.findViewById(R.id.card_scan));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_scan_qr_code) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_scan_qr_code));
        // The tap only records the start, so ScannerActivity is started by hand from that intent.
        Intent scan = nextStarted(home);
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        ScannerActivity scanner = start(ScannerActivity.class, scan);
        ((EditText) scanner.findViewById(R.id.edit_code)).setText(text);
        // The code goes into edit_code instead of being read by the camera, and done must finish
        // the scanner with RESULT_OK.
        click(scanner.findViewById(R.id.button_done));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The result is fed back with the scan intent itself, so home matches it to the request it
        // made.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scannedQrVCardOfAStrangerIsKeptAndOpenedAsAContactCard() throws Exception {
        String me = signIn("Asha Rao").getId();
        api.setPlanPaid(true);
        NewHomeActivity home = home();
        // No user added in this test has this number, so the vCard belongs to a stranger.
        String vcard = "BEGIN:VCARD\nVERSION:3.0\nFN:Meera Iyer\nORG:Iyer Traders\nTEL:+91 9000012345\nEND:VCARD";
        scanQr(home, vcard);

        // A one-slot array lets the lambda keep the intent it finds, since a lambda cannot assign
        // a local variable.
        Intent[] view = new Intent[1];
        waitFor(() -> (view[0] = nextStarted(home)) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("text/x-vcard", view[0].getType());
        // shared through the app's FileProvider, readable by the contacts app it is handed to
        assertTrue((view[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file behind the shared uri must hold exactly the scanned text.
        try (InputStream in = home.getContentResolver().openInputStream(view[0].getData())) {
            assertEquals(vcard, new String(in.readAllBytes()));
        }
        JsonObject saved = null;
        // Keeps the last contacts row of the signed-in user. Its Name and Company must come from
        // the vCard's FN and ORG lines.
        for (JsonElement c : api.table("contacts")) if (me.equals(c.getAsJsonObject().get("UserId").getAsString())) saved = c.getAsJsonObject();
        assertEquals("Meera Iyer", saved.get("Name").getAsString());
        assertEquals("Iyer Traders", saved.get("Company").getAsString());
    }

    @Test
    public void businessCardPhotoIsReadByTheServerAndOpensANewContactForm() throws Exception {
        String me = signIn("Asha Rao").getId();
        api.setPlanPaid(true);
        // The camera and the contact form each need an installed handler for their implicit
        // intents to resolve.
        installApp(MediaStore.ACTION_IMAGE_CAPTURE, null);
        installApp(ContactsContract.Intents.Insert.ACTION, ContactsContract.RawContacts.CONTENT_TYPE);
        NewHomeActivity home = home();
        click(home.findViewById(R.id.card_scan));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.constraint_business_card) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.constraint_business_card));
        Intent camera = nextStarted(home);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent carries the uri that the photo must be written to.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo into the file behind the app's FileProvider uri
        try (OutputStream out = new FileOutputStream(new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()))) {
            // A blank 320 by 200 bitmap is saved as a quality-90 JPEG. It goes into the app's
            // external Pictures folder, named after the uri's last path segment.
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Data is null because a camera given EXTRA_OUTPUT returns the photo through that uri, not
        // in the result.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);

        Intent[] form = new Intent[1];
        waitFor(() -> (form[0] = nextStarted(home)) != null);
        assertEquals(ContactsContract.Intents.Insert.ACTION, form[0].getAction());
        boolean uploaded = false;
        for (JsonElement c : api.table("contacts")) {
            JsonObject o = c.getAsJsonObject();
            // uploaded turns true once any contacts row of the signed-in user has Source "card",
            // and later rows cannot turn it back off.
            uploaded |= me.equals(o.get("UserId").getAsString()) && "card".equals(o.get("Source").getAsString());
        }
        assertTrue(uploaded);
    }

    @Test
    public void myTasksCardOpensTheTaskBoard() {
        String me = signIn("Asha Rao").getId();
        api.setPlanPaid(true);
        NewHomeActivity home = home();
        click(home.findViewById(R.id.card_my_task));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(home)) != null);
        assertEquals(TaskDashboard.class.getName(), next[0].getComponent().getClassName());
        // The task board receives the signed-in user under "myprofile_data".
        assertEquals(me, ((UserData) next[0].getSerializableExtra("myprofile_data")).getId());
    }

    @Test
    public void calendarCardOpensTheCalendar() {
        // No setPlanPaid call is made, so this card is checked on an unpaid plan.
        signIn("Asha Rao");
        NewHomeActivity home = home();
        click(home.findViewById(R.id.card_upcoming_meetin));
        assertEquals(CalenderActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void calendarSharingOptionsSetVisibilityShareWithConnectsAndShareTheLink() throws Exception {
        UserData me = signIn("Asha Rao");
        api.setPlanPaid(true);
        // A handler for a text/plain send gives the URL share a target.
        installApp(Intent.ACTION_SEND, "text/plain");
        NewHomeActivity home = home();

        tapShareOption(home, "Make Calendar Public");
        // CalendarShareType on the user's server record is 1 after the public option and 0 after
        // the private one.
        assertEquals(1, api.user(me.getMobile()).get("CalendarShareType").getAsInt());
        tapShareOption(home, "Make Calendar Private");
        assertEquals(0, api.user(me.getMobile()).get("CalendarShareType").getAsInt());

        tapShareOption(home, "Share Calendar");
        assertEquals(SelectConnectActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        tapShareOption(home, "Share Calendar URL");
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = nextStarted(home)) != null);
        // The URL goes out through a chooser whose EXTRA_INTENT holds the actual share, with text
        // ending in CalendarShare/ and the user's profile URL path.
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        String path = api.user(me.getMobile()).getAsJsonObject("Profile").get("ProfileUrlPath").getAsString();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("CalendarShare/" + path));
    }

    /** Taps the share card and, once the plan check lets the options show, the one with this label. */
    private static void tapShareOption(NewHomeActivity home, String label) {
        // The dialog on screen before the tap is remembered, so the wait accepts only a dialog
        // opened by this tap and not an earlier call's sheet.
        Dialog before = ShadowDialog.getLatestDialog();
        click(home.findViewById(R.id.card_news_feed));
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.recycle_option) != null);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_option);
        // Only the option rows the list has laid out are searched, and a label not among them ends
        // in the AssertionError below.
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView name = options.getChildAt(i).findViewById(R.id.text_name);
            if (label.equals(name.getText().toString())) {
                click(name);
                waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the sheet, then any call's progress
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }
}
