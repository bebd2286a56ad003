/*
 * Exercises the share screen from three entry points: the user's own profile tab, an event's
 * detail screen opened through a deep link, and another user's profile. Each test checks the
 * prefilled text, what the pickers add and the send intent produced. sent unwraps that intent and
 * requires an ACTION_CHOOSER wrapping an ACTION_SEND. The result-based pickers, place search and
 * gallery, are answered through receiveResult.
 */
package com.b2c.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.model.user.UserData;
import com.b2c.module.connects.PeopleTestCase;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.profile.fragments.ProfileFragment;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class ShareProfileTest extends PeopleTestCase {

    @Test
    public void myProfileIsSharedWithWhereWeMetAndAPhoto() {
        signIn("Kavita");
        // Granted before the share screen starts, since attaching a photo reads from storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ProfileFragment tab = openTab(R.id.nav_profile);
        TextView url = tab.getView().findViewById(R.id.text_profile_url);
        // The profile URL loads after the tab, and the prefilled message embeds it, so it is
        // awaited first.
        waitFor(() -> url.length() > 0);
        click(tab.getView().findViewById(R.id.button_share_profile));
        ShareProfileActivity share = start(ShareProfileActivity.class, nextStarted(tab.requireActivity()));
        EditText message = share.findViewById(R.id.edit_message);
        assertTrue(message.getText().toString().contains("Hey! I am Kavita from Meetora- " + url.getText() + "."));
        // The prefilled message cannot be edited.
        assertFalse(message.isEnabled());

        // the place picker is Google's service: its answer is what the stand-in's Autocomplete reads
        click(share.findViewById(R.id.text_location_add));
        IntentForResult places = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(AutocompleteActivity.class.getName(), places.intent.getComponent().getClassName());
        // The two extras are joined with ", " into the location field.
        shadowOf(share).receiveResult(places.intent, Activity.RESULT_OK,
                new Intent().putExtra("place_name", "Cafe Mocha").putExtra("place_address", "MG Road"));
        assertEquals("Cafe Mocha, MG Road", ((EditText) share.findViewById(R.id.edit_location)).getText().toString());

        // Offered before the attachment tap so the Uri already opens when the screen reads it.
        Uri photo = GalleryProvider.offer("us.png", new byte[]{1, 2, 3});
        click(share.findViewById(R.id.text_attachment_add));
        IntentForResult gallery = shadowOf(share).getNextStartedActivityForResult();
        shadowOf(share).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(View.VISIBLE, share.findViewById(R.id.image_attachment).getVisibility());

        click(share.findViewById(R.id.button_share));
        Intent send = sent(share);
        assertEquals("image/*", send.getType());
        assertEquals(photo, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Hi! I am Kavita from Meetora- " + url.getText() + ". We met at Cafe Mocha, MG Road. Check my profile on Meetora"
                + " - a smart way to connect and collaborate with like-minded people. Happy Meetoring!", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aMeetInIsSharedAsItsText() {
        UserData me = signIn("Lalit");
        JsonObject organiser = person("Meera");
        // The organiser creates the event and invites this user; the returned Data carries the
        // EventUrlPath used as the deep link.
        JsonObject event = post(token(organiser), "Events", "{\"Title\":\"Design sync\",\"EventTemplateType\":0,\"StartDate\":\"02-10-2027\",\"StartTime\":\"11:00\",\"EndTime\":\"12:00\","
                + "\"Invitees\":[{\"InviteeId\":\"" + me.getId() + "\"}]}").getAsJsonObject().getAsJsonObject("Data");

        Intent open = new Intent(MyApplication.getInstance(), EventDetailActivity.class).putExtra("deeplink_data", event.get("EventUrlPath").getAsString());
        EventDetailActivity detail = start(EventDetailActivity.class, open);
        waitFor(() -> "Design sync".contentEquals(((TextView) detail.findViewById(R.id.text_event_title)).getText()));
        click(detail.findViewById(R.id.constraint_share));
        ShareProfileActivity share = start(ShareProfileActivity.class, nextStarted(detail));
        String text = ((EditText) share.findViewById(R.id.edit_message)).getText().toString();
        assertTrue(text, text.contains("Design sync"));
        // The event share hides the mobile field.
        assertEquals(View.GONE, share.findViewById(R.id.edit_mobile).getVisibility());

        click(share.findViewById(R.id.button_share));
        Intent send = sent(share);
        // Without an attachment the type is text/plain and the text is the message field
        // unchanged.
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anotherUsersProfileIsSharedOnWhatsApp() {
        JsonObject other = person("Nikhil");
        // The seeded company is what the share message names after the user's name.
        post(token(other), "UserProfile", "{\"TagLine\":\"CFO\",\"Company\":{\"Name\":\"Initech\"}}");
        signIn("Ojas");
        Intent open = new Intent(MyApplication.getInstance(), UserProfileActivity.class).putExtra("deeplink_data", path(other));
        UserProfileActivity profile = start(UserProfileActivity.class, open);
        waitFor(() -> "Nikhil".contentEquals(((TextView) profile.findViewById(R.id.text_user_name)).getText()));
        tapMenu(profile, R.id.menu_more);
        pickOption(profile.getSupportFragmentManager(), "Share Profile");

        ShareProfileActivity share = start(ShareProfileActivity.class, nextStarted(profile));
        // The expected text begins with a space, matching what the screen builds.
        assertEquals(" Hi this is Nikhil from Initech", ((EditText) share.findViewById(R.id.edit_message)).getText().toString());
        click(share.findViewById(R.id.button_whatsapp));
        Intent send = sent(share);
        // This button targets a single app package instead of leaving the choice to the chooser.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(" Hi this is Nikhil from Initech", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The ACTION_SEND intent inside the chooser the share screen opened. */
    private static Intent sent(Activity share) {
        Intent chooser = nextStarted(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }
}
