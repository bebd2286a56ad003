/*
 * Robolectric tests that walk NewAddEventActivity through whole save paths and then read what
 * reached the api. The paths cover a private entry with notify time, type, tag and an uploaded
 * photo; a public entry opened from the public speed-dial button; an edit started from
 * EventDetailActivity; a place set on MapActivity from a search or from the device location; and
 * invitees taken from connects and phone contacts. Robolectric does not launch child screens, so
 * each test takes the intent the screen started, builds that activity itself and feeds its result
 * back with receiveResult. Assertions compare the stored JSON, the form's result intent and the
 * stored media record.
 */
package com.b2c.module.addEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.b2c.R;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.user.UserData;
import com.b2c.module.addEvents.activities.AddContactActivity;
import com.b2c.module.addEvents.activities.AddEventActivity;
import com.b2c.module.addEvents.activities.MapActivity;
import com.b2c.module.addEvents.activities.NewAddEventActivity;
import com.b2c.module.addEvents.contact.NewContactActivity;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.user.GeocoderStandIn;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Locale;

import javax.imageio.ImageIO;

public class CreateMeetInTest extends CreateTestCase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the form decodes the picked photo for its tile, as a phone does
    public void createMeetInWithNotifyTypeTagAndPhotoUploadsItAndReturnsTheEvent() throws Exception {
        UserData me = signIn("Asha");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The form starts from the intent speedDial gives for the create button.
        NewAddEventActivity form = start(NewAddEventActivity.class, speedDial(R.id.fab_create_meetin));
        ((EditText) form.findViewById(R.id.edit_event_title)).setText("Design review");
        ((EditText) form.findViewById(R.id.edit_meetin_link)).setText("https://meet.example/abc");
        click(form.findViewById(R.id.text_notify_me));
        // This notify choice ends up stored as NotifyMe 1, as asserted below.
        pickNotify("15 Minutes Before");
        click(form.findViewById(R.id.text_meetin_type));
        // Private is stored as Type 0 and named in the save prompt.
        pickOption(form, "Private");
        click(form.findViewById(R.id.text_add_tag));
        android.app.Dialog tag = ShadowDialog.getLatestDialog();
        ((EditText) tag.findViewById(R.id.edit_value)).setText("Q3");
        click(tag.findViewById(R.id.button_add));

        // the add tile → "Choose Photo" → the system picker answers with a picked file
        click(row(form.findViewById(R.id.recyclerView), 0).findViewById(R.id.root_add));
        pickOption(form, "Choose Photo");
        Intent picker = nextStarted(form);
        // The photo option starts a GET_CONTENT request, and the test answers it in the system's
        // place.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = new File(form.getFilesDir(), "whiteboard.jpg");
        // A 4×4 RGB image written as JPEG gives the form real image data to decode under native
        // graphics.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo); // a picture: the form shows it in its tile
        // The authority has to match the app's FileProvider declaration, otherwise getUriForFile
        // fails.
        Uri picked = FileProvider.getUriForFile(form, "com.outfluence.provider", photo);
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        // saveAndConfirm returns the prompt text, and its wording names the chosen type.
        assertEquals("Save this Private MeetIn'?", saveAndConfirm(form));
        waitFor(form::isFinishing);

        // The form finishes with RESULT_OK and hands back the saved event, holding its one media
        // item, as the data extra.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        EventData returned = (EventData) shadowOf(form).getResultIntent().getSerializableExtra("data");
        assertEquals(1, returned.getMediaDatas().size());
        JsonObject stored = eventsOf(me).get(0).getAsJsonObject();
        assertEquals("Design review", stored.get("Title").getAsString());
        // The returned id equals the stored one, so the caller receives the server's event.
        assertEquals(returned.getId(), stored.get("Id").getAsString());
        assertEquals(1, stored.get("NotifyMe").getAsInt());
        assertEquals(0, stored.get("Type").getAsInt());
        assertEquals("https://meet.example/abc", stored.get("MeetInLink").getAsString());
        assertFalse(stored.has("Address")); // no place picked: the form sends none
        assertEquals("Q3", stored.getAsJsonArray("Tags").get(0).getAsJsonObject().get("TagName").getAsString());
        JsonObject media = mediaOf(returned.getId());
        assertEquals("Image", media.get("TypeName").getAsString());
        // Media is recorded as Image with the picked file's byte count.
        assertEquals(photo.length(), media.get("Size").getAsLong());
    }

    @Test
    public void publicEventKeepsItsTypeAndIsSavedAsPublicTemplate() {
        UserData me = signIn("Asha");
        Intent intent = speedDial(R.id.fab_create_public_meetin);
        // The public button marks its intent with a public_event extra whose value is that same
        // string.
        assertEquals("public_event", intent.getStringExtra("public_event"));
        NewAddEventActivity form = start(NewAddEventActivity.class, intent);
        assertEquals("CREATE EVENT", ((TextView) form.findViewById(R.id.text_title)).getText().toString());
        click(form.findViewById(R.id.text_meetin_type));
        // Tapping the type field adds no fragment, so the type of a public entry cannot be
        // changed.
        assertTrue(form.getSupportFragmentManager().getFragments().isEmpty());
        ((EditText) form.findViewById(R.id.edit_event_title)).setText("Open house");

        assertEquals("Save this Public MeetIn'?", saveAndConfirm(form));
        waitFor(form::isFinishing);

        JsonObject stored = eventsOf(me).get(0).getAsJsonObject();
        assertEquals(1, stored.get("Type").getAsInt());
        // Public entries are stored with Type 1 and EventTemplateType 1.
        assertEquals(1, stored.get("EventTemplateType").getAsInt());
    }

    @Test
    public void editMeetInFromItsDetailScreenPostsTheEdit() throws Exception {
        UserData me = signIn("Asha");
        EventData event = createByApi(me, "Budget sync", 0);
        // The detail screen gets the event as a serializable data extra, and the title wait covers
        // its load.
        EventDetailActivity detail = start(EventDetailActivity.class, new Intent().putExtra("data", event));
        waitFor(() -> "Budget sync".equals(((TextView) detail.findViewById(R.id.text_event_title)).getText().toString()));
        shadowOf(detail).clickMenuItem(R.id.menu_edit);
        // The edit is started for a result, so the form's outcome returns to the detail screen.
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        NewAddEventActivity form = start(NewAddEventActivity.class, edit);
        EditText title = form.findViewById(R.id.edit_event_title);
        // The form is prefilled from the event it was handed.
        assertEquals("Budget sync", title.getText().toString());
        title.setText("Budget sync (moved)");

        // With an existing event the prompt says Update instead of Save.
        assertEquals("Update this Private MeetIn'?", saveAndConfirm(form));
        waitFor(form::isFinishing);

        JsonObject stored = eventsOf(me).get(0).getAsJsonObject();
        assertEquals("Budget sync (moved)", stored.get("Title").getAsString());
        // UpdatedOn is present and the count stays at one, so the server changed the event instead
        // of adding another.
        assertTrue(stored.has("UpdatedOn"));
        assertEquals(1, eventsOf(me).size());
        assertEquals(event.getId(), ((EventData) shadowOf(form).getResultIntent().getSerializableExtra("data")).getId());
    }

    @Test
    @Config(shadows = GeocoderStandIn.class)
    public void placePickedOnTheMapIsSavedWithTheMeetIn() throws Exception {
        UserData me = signIn("Asha");
        EventData event = createByApi(me, "Lunch", 0);
        // Puts a point and address on the server's copy before the detail screen loads it.
        call(me, "Events/Edit", "{\"Id\":\"" + event.getId() + "\",\"Lat\":12.9763,\"Lng\":77.5929,\"Address\":\"Cubbon Park\"}");
        EventDetailActivity detail = start(EventDetailActivity.class, new Intent().putExtra("data", event));
        waitFor(() -> "Lunch".equals(((TextView) detail.findViewById(R.id.text_event_title)).getText().toString()));
        shadowOf(detail).clickMenuItem(R.id.menu_edit);
        NewAddEventActivity form = start(NewAddEventActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        TextView location = form.findViewById(R.id.edit_event_location);
        assertEquals("Cubbon Park", location.getText().toString());

        // the map opens on the stored point, its address from the geocoding service
        GeocoderStandIn.address = address("Cubbon Park, Kasturba Road, Bengaluru");
        click(location);
        Intent toMap = nextStarted(form);
        MapActivity map = start(MapActivity.class, toMap);
        TextView shown = map.findViewById(R.id.text_address);
        // This text differs from the stored Address, so the map resolved the point instead of
        // echoing the field.
        assertEquals("Cubbon Park, Kasturba Road, Bengaluru", shown.getText().toString());

        // a place picked in the search moves the camera there; when it idles, that point is the pick
        GeocoderStandIn.address = address("1 MG Road, Bengaluru");
        click(map.findViewById(R.id.line_bg));
        // line_bg opens the Places autocomplete screen.
        Intent search = nextStarted(map);
        assertEquals(AutocompleteActivity.class.getName(), search.getComponent().getClassName());
        // Answers the search as if a place had been chosen, with its name and coordinates as
        // extras.
        shadowOf(map).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("place_name", "MG Road").putExtra("place_lat_lng", new LatLng(12.9756, 77.6066)));
        waitFor(() -> true);
        // The shown text comes from the geocoder for the new point, not from the place name.
        assertEquals("1 MG Road, Bengaluru", shown.getText().toString());
        click(map.findViewById(R.id.button_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        // The map's result intent is handed to the form unchanged, as it would be on return.
        shadowOf(form).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("1 MG Road, Bengaluru", location.getText().toString());
        assertEquals("Update this Private MeetIn'?", saveAndConfirm(form));
        waitFor(form::isFinishing);

        JsonObject stored = storedEvent(event.getId());
        assertEquals("1 MG Road, Bengaluru", stored.get("Address").getAsString());
        // The stored coordinates are the searched place's, matched to within 1e-9.
        assertEquals(12.9756, stored.get("Lat").getAsDouble(), 1e-9);
        assertEquals(77.6066, stored.get("Lng").getAsDouble(), 1e-9);
        // The title is untouched by the place change.
        assertEquals("Lunch", stored.get("Title").getAsString());
    }

    @Test
    @Config(shadows = GeocoderStandIn.class)
    public void newMeetInTakesItsPlaceFromTheDeviceLocationOnTheMap() throws Exception {
        UserData me = signIn("Asha");
        // With permission granted and deviceFix set, the map can start from the device position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        deviceFix(12.9791, 77.5913);
        GeocoderStandIn.address = address("Vidhana Soudha, Bengaluru");
        NewAddEventActivity form = start(NewAddEventActivity.class, speedDial(R.id.fab_create_meetin));
        TextView location = form.findViewById(R.id.edit_event_location);

        click(location);
        Intent toMap = nextStarted(form);
        MapActivity map = start(MapActivity.class, toMap);
        // Polls because the map resolves the fix's address asynchronously.
        waitFor(() -> "Vidhana Soudha, Bengaluru".equals(((TextView) map.findViewById(R.id.text_address)).getText().toString()));
        click(map.findViewById(R.id.button_confirm));
        shadowOf(form).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("Vidhana Soudha, Bengaluru", location.getText().toString());
        ((EditText) form.findViewById(R.id.edit_event_title)).setText("Walk");
        saveAndConfirm(form);
        waitFor(form::isFinishing);

        JsonObject stored = eventsOf(me).get(0).getAsJsonObject();
        assertEquals("Vidhana Soudha, Bengaluru", stored.get("Address").getAsString());
        // The stored point is the device fix itself, not a searched place.
        assertEquals(12.9791, stored.get("Lat").getAsDouble(), 1e-9);
        assertEquals(77.5913, stored.get("Lng").getAsDouble(), 1e-9);
    }

    /**
     * Builds an Address in the default locale whose only content is its first address line, the
     * text the map shows.
     */
    private static Address address(String line) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        return address;
    }

    @Test
    public void inviteConnectsAndPhoneContacts() throws Exception {
        UserData me = signIn("Asha");
        // A second user is signed in and connected to the first, and then the first is signed in
        // again so they are the current user when the form opens.
        UserData ben = signIn("Ben");
        connect(ben, me);
        signIn(me);
        // Registers PhoneContacts under the contacts authority, so the phone-contact screen reads
        // its rows.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        NewAddEventActivity form = start(NewAddEventActivity.class, speedDial(R.id.fab_create_meetin));

        click(form.findViewById(R.id.image_add));
        Intent toInvite = nextStarted(form);
        AddContactActivity invite = start(AddContactActivity.class, toInvite);
        RecyclerView connects = invite.findViewById(R.id.recycleContacts);
        // The adapter is only set once the connects have loaded.
        waitFor(() -> connects.getAdapter() != null);
        assertEquals(1, connects.getAdapter().getItemCount());
        assertEquals("Ben", ((TextView) row(connects, 0).findViewById(R.id.text_name)).getText().toString());
        // the search finds a connect whatever the case of what is typed
        SearchView search = invite.findViewById(R.id.search_view);
        search.setQuery("zz", false);
        waitFor(() -> connects.getAdapter().getItemCount() == 0);
        search.setQuery("BEN", false);
        waitFor(() -> connects.getAdapter().getItemCount() == 1);
        // Clearing the query restores the full list before the first row is ticked.
        search.setQuery("", false);
        CheckBox benTick = row(connects, 0).findViewById(R.id.checkView);
        touch(benTick);
        assertTrue(benTick.isChecked());

        click(invite.findViewById(R.id.image_add_contact));
        Intent toPhone = nextStarted(invite);
        NewContactActivity phone = start(NewContactActivity.class, toPhone);
        RecyclerView contacts = phone.findViewById(R.id.recycle);
        waitFor(() -> contacts.getAdapter() != null);
        assertEquals(3, contacts.getAdapter().getItemCount()); // a number saved without a name is listed last
        SearchView contactSearch = phone.findViewById(R.id.search_view);
        contactSearch.setQuery("Carl", false);
        waitFor(() -> contacts.getAdapter().getItemCount() == 1);
        contactSearch.setQuery("", false);
        waitFor(() -> contacts.getAdapter().getItemCount() == 3);
        CheckBox carlTick = row(contacts, 0).findViewById(R.id.checkbox);
        touch(carlTick);
        assertTrue(carlTick.isChecked());
        // Saving from the menu sets the phone screen's result with the ticked contact.
        shadowOf(phone).clickMenuItem(R.id.menu_save);
        shadowOf(invite).receiveResult(toPhone, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        // The connects list now also shows the added phone contact, giving two rows.
        assertEquals(2, connects.getAdapter().getItemCount());
        click(invite.findViewById(R.id.button_confirm));
        shadowOf(form).receiveResult(toInvite, Activity.RESULT_OK, shadowOf(invite).getResultIntent());
        // Both avatar slots show once two invitees come back.
        assertEquals(View.VISIBLE, form.findViewById(R.id.image_first).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.image_second).getVisibility());

        ((EditText) form.findViewById(R.id.edit_event_title)).setText("Kick-off");
        saveAndConfirm(form);
        waitFor(form::isFinishing);

        JsonArray invitees = eventsOf(me).get(0).getAsJsonObject().getAsJsonArray("_invitees");
        // Phone contact first, carrying its Mobile and a null InviteeId, then the connect carrying
        // its user id.
        assertEquals(2, invitees.size());
        JsonObject carl = invitees.get(0).getAsJsonObject(), benInvite = invitees.get(1).getAsJsonObject();
        assertEquals("5551234567", carl.get("Mobile").getAsString());
        assertTrue(carl.get("InviteeId").isJsonNull());
        assertEquals(ben.getProfileData().getUserId(), benInvite.get("InviteeId").getAsString());
    }

    @Test
    public void legacyThreeStepFormOpensOnItsDetailsStep() {
        signIn("Asha");
        AddEventActivity add = start(AddEventActivity.class, new Intent()); // nothing in the app starts it
        ViewPager pager = add.findViewById(R.id.pager);
        // The pager opens on its first page.
        assertEquals(0, pager.getCurrentItem());
        // Public is the preselected type on this form.
        assertTrue(((RadioButton) add.findViewById(R.id.radio_public)).isChecked());
        ((EditText) add.findViewById(R.id.edit_event_title)).setText("Retro");
        click(add.findViewById(R.id.edit_start_date));
        // Accepting the date picker's default fills the start-date field.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(((EditText) add.findViewById(R.id.edit_start_date)).getText().toString().isEmpty());

        click(add.findViewById(R.id.constraint_location)); // no times yet: the step stays
        assertEquals(0, pager.getCurrentItem());
        // The snackbar asks for a start time before the form moves on.
        assertEquals(add.getString(R.string.select_time_from), snackbar(add));
    }
}
