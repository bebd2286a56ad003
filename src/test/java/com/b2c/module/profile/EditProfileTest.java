/*
 * Drives the edit-profile screen end to end. Each test signs in a user, opens the profile tab and
 * reaches the edit screen through the tab's overflow menu. It then fills fields or answers the
 * pickers the screen starts, presses update, and reads the profile the server API holds for that
 * user. Pickers started for a result (gallery, cropper, company list, category list) are launched
 * from the captured intent, and their result code and data are handed back to the edit screen with
 * receiveResult. openEditProfile must come first, because it grants the permissions the screen
 * asks for.
 */
package com.b2c.module.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.connects.PeopleTestCase;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.profile.activity.CategoryActivity;
import com.b2c.module.profile.activity.EditProfileActivity;
import com.b2c.module.profile.activity.ProfessionalInfoActivity;
import com.b2c.module.profile.fragments.ProfileFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

public class EditProfileTest extends PeopleTestCase {

    /**
     * Bytes served as the picked image; the photo test compares the server's copy with them byte
     * for byte, so changing them changes the expected upload as well.
     */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void editProfileSavesTaglineAndAboutAndTheProfileTabReloads() {
        UserData me = signIn("Waman");
        ProfileFragment tab = openTab(R.id.nav_profile);
        EditProfileActivity edit = openEditProfile(tab);
        ((EditText) edit.findViewById(R.id.edit_designation)).setText("Head of Sales");
        ((EditText) edit.findViewById(R.id.edit_about_me)).setText("Sells well");
        // Update is pressed only after both fields are set, because the screen checks the tagline
        // before saving.
        click(edit.findViewById(R.id.button_update));

        // The screen finishes once the save completes, so the server's profile is read only after
        // that.
        waitFor(edit::isFinishing);
        JsonObject profile = profile(me);
        assertEquals("Head of Sales", profile.get("TagLine").getAsString());
        assertEquals("Sells well", profile.get("AboutMe").getAsString());

        // The tab reloads only after the edit screen's result reaches the home activity; without
        // this step the designation keeps its old text and the wait below never succeeds.
        returnResult(tab.requireActivity(), edit);
        waitFor(() -> "Head of Sales".contentEquals(((TextView) tab.getView().findViewById(R.id.text_designation)).getText()));
    }

    @Test
    public void aNewPhotoIsCroppedAndUploaded() {
        UserData me = signIn("Xavier");
        EditProfileActivity edit = openEditProfile(openTab(R.id.nav_profile));
        click(edit.findViewById(R.id.image_profile_edit));
        pickOption(edit.getSupportFragmentManager(), "Choose Photo");
        // Choosing the photo option starts a gallery request, which pick answers with a content
        // Uri that GalleryProvider can open.
        pick(edit, GalleryProvider.offer("me.png", PNG));

        // The gallery answer makes the screen start the cropper for a result; the test starts the
        // cropper from that intent and returns whatever result the cropper set.
        IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = start(CropImageActivity.class, crop.intent);
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The upload runs in the background, so the test waits for a non-empty photo before
        // comparing bytes.
        waitFor(() -> get(token(me), "UserProfile/Photo").length > 0);
        assertArrayEquals(PNG, get(token(me), "UserProfile/Photo"));
    }

    @Test
    public void addedMediaIsUploadedOnUpdate() {
        UserData me = signIn("Yusuf");
        EditProfileActivity edit = openEditProfile(openTab(R.id.nav_profile));
        RecyclerView strip = edit.findViewById(R.id.recyclerView);
        click(strip.getChildAt(0).findViewById(R.id.root_add));
        pickOption(edit.getSupportFragmentManager(), "Choose Photo");
        pick(edit, GalleryProvider.offer("stall.png", PNG));
        // After one pick the adapter holds two items; row 0 is the add control the test tapped.
        assertEquals(2, strip.getAdapter().getItemCount());
        ((EditText) edit.findViewById(R.id.edit_designation)).setText("Founder");
        click(edit.findViewById(R.id.button_update));

        waitFor(edit::isFinishing);
        JsonArray media = api.table("media");
        JsonObject mine = null;
        // The media table holds every user's rows, so the loop scans all of them and keeps the
        // last row whose UserId matches this user.
        for (JsonElement m : media) if (me.getId().equals(m.getAsJsonObject().get("UserId").getAsString())) mine = m.getAsJsonObject();
        assertEquals("stall.png", mine.get("Name").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void companyIsPickedFromTheServersList() {
        UserData me = signIn("Zubin");
        EditProfileActivity edit = openEditProfile(openTab(R.id.nav_profile));
        // Tapping the company field starts a list screen for a result instead of taking typed
        // text.
        click(edit.findViewById(R.id.edit_company_name));
        IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        ProfessionalInfoActivity companies = start(ProfessionalInfoActivity.class, request.intent);
        RecyclerView list = companies.findViewById(R.id.recycle);
        // The list fills from the server after the screen starts, and rows are found by their
        // text, so the test does not depend on the server's order.
        waitFor(() -> rowTexts(list, R.id.text_option).contains("Globex"));
        click(list.getChildAt(rowTexts(list, R.id.text_option).indexOf("Globex")).findViewById(R.id.text_option));

        // Returning the list screen's result is what fills the company field.
        shadowOf(edit).receiveResult(request.intent, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("Globex", ((EditText) edit.findViewById(R.id.edit_company_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_designation)).setText("Analyst");
        click(edit.findViewById(R.id.button_update));
        waitFor(edit::isFinishing);
        // The company is saved as a nested object whose Name is the picked row.
        assertEquals("Globex", profile(me).getAsJsonObject("Company").get("Name").getAsString());
    }

    @Test
    public void fortesAndObjectivesArePickedFromTheServersLists() {
        UserData me = signIn("Aditi");
        EditProfileActivity edit = openEditProfile(openTab(R.id.nav_profile));
        RecyclerView categories = edit.findViewById(R.id.recycle);
        // Both lists use the same helper; the header text picks which list's pencil is tapped.
        pickCategory(edit, categories, "Forte", "Design");
        pickCategory(edit, categories, "Objective", "Find a Mentor");

        ((EditText) edit.findViewById(R.id.edit_designation)).setText("Designer");
        click(edit.findViewById(R.id.button_update));
        waitFor(edit::isFinishing);
        JsonArray saved = profile(me).getAsJsonArray("Fortes");
        // Exactly one forte after one pick, so the picked item is stored once.
        assertEquals(1, saved.size());
        assertEquals("Design", saved.get(0).getAsJsonObject().get("Name").getAsString());
        JsonArray objectives = profile(me).getAsJsonArray("Objectives");
        assertEquals(1, objectives.size());
        assertEquals("Find a Mentor", objectives.get(0).getAsJsonObject().get("Name").getAsString());
    }

    /** Taps the pencil of the list's header, ticks the item in the picker, saves it, and waits for the item in the list. */
    private static void pickCategory(EditProfileActivity edit, RecyclerView categories, String header, String item) {
        // If the header is absent, indexOf gives -1, getChildAt returns null and the test fails
        // with a NullPointerException.
        click(categories.getChildAt(rowTexts(categories, R.id.text_name).indexOf(header)).findViewById(R.id.image_edit));
        IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        CategoryActivity picker = start(CategoryActivity.class, request.intent);
        RecyclerView list = picker.findViewById(R.id.recycle);
        waitFor(() -> rowTexts(list, R.id.text_option).contains(item));
        click(list.getChildAt(rowTexts(list, R.id.text_option).indexOf(item)).findViewById(R.id.text_option));
        // Save sets the picker's result, so it must come before the result is read below.
        tapMenu(picker, R.id.menu_save);

        shadowOf(edit).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The edit screen's list shows the picked item once it has taken the result.
        waitFor(() -> rowTexts(categories, R.id.text_name).contains(item));
    }

    @Test
    public void aBlankTaglineOrALongAboutIsNotSaved() {
        UserData me = signIn("Bhavna");
        EditProfileActivity edit = openEditProfile(openTab(R.id.nav_profile));
        // The tagline is empty here, so this press must be refused with a snackbar.
        click(edit.findViewById(R.id.button_update));
        waitFor(() -> snackbarText(edit) != null);
        assertEquals("Enter your tagline.", snackbarText(edit));

        ((EditText) edit.findViewById(R.id.edit_designation)).setText("Consultant");
        ((EditText) edit.findViewById(R.id.edit_about_me)).setText("x".repeat(121));
        click(edit.findViewById(R.id.button_update));
        waitFor(() -> "About me can not be greater than 120 characters.".equals(snackbarText(edit)));
        // Even with a valid tagline, the long about text alone blocks the save: the screen stays
        // open and no TagLine reaches the server.
        assertTrue(!edit.isFinishing() && !profile(me).has("TagLine"));
    }

    /** Edit Profile from the profile tab's menu, with storage and camera granted (the screen asks for them). */
    private static EditProfileActivity openEditProfile(ProfileFragment tab) {
        // Granted on the application before the screen starts, so it finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A non-empty name means the tab has loaded, and only then is its menu used.
        waitFor(() -> ((TextView) tab.getView().findViewById(R.id.text_name)).length() > 0);
        tapMenu(tab.requireActivity(), R.id.menu_more);
        pickOption(tab.requireActivity().getSupportFragmentManager(), "Edit Profile");
        // The menu starts the edit screen with a plain start; the test checks its class and then
        // starts it itself.
        Intent next = nextStarted(tab.requireActivity());
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        return start(EditProfileActivity.class, next);
    }

    /** Hands the finished edit screen's result back to the home screen that started it. */
    private static void returnResult(android.app.Activity home, EditProfileActivity edit) {
        // The tab's host must be the home activity; any other host fails the cast.
        shadowOf((NewHomeActivity) home).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** Answers the gallery the screen opened with the picked Uri. */
    private static void pick(Activity screen, Uri uri) {
        IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // Answers RESULT_OK with the Uri as the intent's data, the shape a gallery's reply takes.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static JsonObject profile(UserData me) {
        // Looks the user up by mobile number on each call, so it reflects the latest save.
        return api.user(me.getMobile()).getAsJsonObject("Profile");
    }
}
