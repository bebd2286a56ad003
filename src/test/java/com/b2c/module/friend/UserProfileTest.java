/*
 * Drives another user's profile screen and checks both the screen and the connect record read back
 * through connect and api. The profile is reached either by tapping a row on the Connects tab or
 * by an intent carrying the user's URL path as "deeplink_data". Each test signs in a fresh pair of
 * users and acts as a user would: it accepts, rejects or sends a request, adds tags, or picks
 * block, report or remove from the menu. openConnect builds on openFromTab to reach someone
 * already connected, and otherId and otherPath read that person from the intent the tab started.
 * The tests expect Status 0 for a sent request, 1 once accepted, 2 after a reject or removal, and
 * 3 after a block.
 */
package com.b2c.module.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.user.UserData;
import com.b2c.module.addEvents.activities.NewAddEventActivity;
import com.b2c.module.connects.FriendRequestFragment;
import com.b2c.module.connects.PeopleTestCase;
import com.b2c.module.friend.fragment.UserProfileFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.b2c.module.home.NewHomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class UserProfileTest extends PeopleTestCase {

    @Test
    public void receivedRequestOpensTheProfileWhereAcceptConnects() {
        JsonObject asker = person("Uma");
        UserData me = signIn("Varun");
        ask(token(asker), me.getId());

        // The "Received" filter on the tab lists Uma's pending request.
        UserProfileActivity profile = openFromTab("Received", "Uma");
        View accept = profile.findViewById(R.id.contsraint_accept);
        // The profile fills in after its load, so the test waits for the accept control to become
        // visible before tapping it.
        waitFor(() -> accept.getVisibility() == View.VISIBLE);
        click(accept);

        // A connected profile shows the schedule control, so its appearance marks the accept as
        // done on screen, and Status 1 confirms it in the record.
        waitFor(() -> profile.findViewById(R.id.constraint_view_my_schedule).getVisibility() == View.VISIBLE);
        assertEquals(1, connect(me.getId(), id(asker)).get("Status").getAsInt());
        assertTrue(MyApplication.getInstance().isUpdated());
    }

    @Test
    public void aConnectMadeOnAProfileShowsInTheConnectsTabOnReturn() {
        JsonObject asker = person("Xena");
        UserData me = signIn("Yash");
        ask(token(asker), me.getId());
        // Home is set up with the Connects tab selected, and the test waits until the tab's
        // image_ph view shows while no connect exists yet.
        ActivityController<NewHomeActivity> home = Robolectric.buildActivity(NewHomeActivity.class, new Intent()).setup();
        ((BottomNavigationView) home.get().findViewById(R.id.bottom_naviagation)).setSelectedItemId(R.id.nav_connects);
        waitFor(() -> home.get().findViewById(R.id.image_ph) != null && home.get().findViewById(R.id.image_ph).getVisibility() == View.VISIBLE);

        // a notification or a search opens the profile by its path while the Connects tab waits behind
        home.pause().stop();
        Intent intent = new Intent(MyApplication.getInstance(), UserProfileActivity.class).putExtra("deeplink_data", path(asker));
        UserProfileActivity profile = start(UserProfileActivity.class, intent);
        View accept = profile.findViewById(R.id.contsraint_accept);
        waitFor(() -> accept.getVisibility() == View.VISIBLE);
        click(accept);
        // Waiting for the app-wide updated flag makes sure the accept has been handled before the
        // profile closes.
        waitFor(() -> MyApplication.getInstance().isUpdated());
        profile.finish();
        // The tab has to pick up the change when home restarts and resumes, so the list now holds
        // Xena and is visible.
        home.restart().resume();

        RecyclerView list = home.get().findViewById(R.id.recycle);
        waitFor(() -> rowTexts(list, R.id.text_name).equals(List.of("Xena")));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void rejectOnTheProfileDeclinesAndOffersToConnect() {
        JsonObject asker = person("Wasim");
        UserData me = signIn("Yamini");
        ask(token(asker), me.getId());

        UserProfileActivity profile = openFromTab("Received", "Wasim");
        View reject = profile.findViewById(R.id.constraint_reject);
        waitFor(() -> reject.getVisibility() == View.VISIBLE);
        click(reject);

        // After a reject, the profile offers to connect again, the reject control is hidden, and
        // the record's Status is 2.
        waitFor(() -> profile.findViewById(R.id.constraint_add_connect).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reject.getVisibility());
        assertEquals(2, connect(me.getId(), id(asker)).get("Status").getAsInt());
    }

    @Test
    public void connectOnAStrangersProfileSendsARequest() {
        JsonObject stranger = person("Zoya");
        UserData me = signIn("Arjun");

        // search results, links and the home feed open a profile by its URL path
        Intent intent = new Intent(MyApplication.getInstance(), UserProfileActivity.class).putExtra("deeplink_data", path(stranger));
        UserProfileActivity profile = start(UserProfileActivity.class, intent);
        View connect = profile.findViewById(R.id.constraint_add_connect);
        waitFor(() -> connect.getVisibility() == View.VISIBLE);
        assertEquals("Zoya", ((TextView) profile.findViewById(R.id.text_user_name)).getText().toString());
        click(connect);

        waitFor(() -> profile.findViewById(R.id.constraint_sent).getVisibility() == View.VISIBLE);
        // The new request's record has Status 0 and names the signed-in user as Sender, so the
        // request went out from this side.
        JsonObject request = connect(me.getId(), id(stranger));
        assertEquals(0, request.get("Status").getAsInt());
        assertEquals(me.getId(), request.get("Sender").getAsString());
    }

    @Test
    public void tagsOnAConnectAreAddedAndRemoved() {
        UserProfileActivity profile = openConnect("Bina", "Chetan");
        ChipGroup chips = profile.findViewById(R.id.chip_tags);

        click(profile.findViewById(R.id.text_add_tag));
        // The tag dialog is found through its edit_value field, and that field's root view is used
        // to reach the dialog's add button.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.edit_value).getRootView();
        ((EditText) dialog.findViewById(R.id.edit_value)).setText("Investor ");
        // The text is typed with a trailing space, yet both the chip and the stored TagName come
        // out as "Investor", so the name is trimmed before it is saved and shown.
        click(dialog.findViewById(R.id.button_add));
        waitFor(() -> chips.getChildCount() == 1);
        assertEquals("Investor", ((Chip) chips.getChildAt(0)).getText().toString());
        // api.table("tags") returns every stored tag, so a size of 1 means this add created
        // exactly one.
        JsonArray tags = api.table("tags");
        assertEquals(1, tags.size());
        assertEquals("Investor", tags.get(0).getAsJsonObject().get("TagName").getAsString());

        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        // Tapping the chip's close icon removes it from the group and deletes the tag at the
        // server, leaving the table empty.
        waitFor(() -> chips.getChildCount() == 0);
        assertEquals(0, api.table("tags").size());
    }

    @Test
    public void blockConnectFromTheMenuBlocksAtTheServer() {
        UserProfileActivity profile = openConnect("Dinesh", "Ela");
        tapMenu(profile, R.id.menu_more);
        pickOption(profile.getSupportFragmentManager(), "Block Connect");

        // The block is polled at the server. The record must reach Status 3 with ActionTakenBy set
        // to the signed-in user.
        waitFor(() -> connect(id(profile), otherId(profile)).get("Status").getAsInt() == 3);
        assertEquals(id(profile), connect(id(profile), otherId(profile)).get("ActionTakenBy").getAsString());
    }

    @Test
    public void reportAbuseBlocksOnceConfirmed() {
        UserProfileActivity profile = openConnect("Fatima", "Gopal");
        tapMenu(profile, R.id.menu_more);
        pickOption(profile.getSupportFragmentManager(), "Report Abuse");
        // The block follows only after the confirming dialog's button_block is tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_block));

        waitFor(() -> connect(id(profile), otherId(profile)).get("Status").getAsInt() == 3);
    }

    @Test
    public void removeConnectEndsTheConnection() {
        UserProfileActivity profile = openConnect("Harsh", "Isha");
        tapMenu(profile, R.id.menu_more);
        pickOption(profile.getSupportFragmentManager(), "Remove Connect");

        // Removing a connect brings back the connect offer and sets Status to 2, the same value a
        // reject gives.
        waitFor(() -> profile.findViewById(R.id.constraint_add_connect).getVisibility() == View.VISIBLE);
        assertEquals(2, connect(id(profile), otherId(profile)).get("Status").getAsInt());
    }

    @Test
    public void scheduleAndCopyUrlOnAConnect() {
        UserProfileActivity profile = openConnect("Jaya", "Kiran");
        TextView url = profile.findViewById(R.id.text_profile_url);
        // The shown URL ends with UserProfile/ followed by the other user's path from the tab's
        // intent.
        assertTrue(url.getText().toString().endsWith("UserProfile/" + otherPath(profile)));

        click(profile.findViewById(R.id.image_copy_url));
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts that same URL as the first item of the clipboard's primary clip.
        assertEquals(url.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(profile.findViewById(R.id.constraint_view_my_schedule));
        Intent next = nextStarted(profile);
        assertEquals(NewAddEventActivity.class.getName(), next.getComponent().getClassName());
        // The schedule control opens the event screen with the other user passed as
        // "selected_user_connects".
        assertEquals(otherId(profile), ((ConnectUserData) next.getSerializableExtra("selected_user_connects")).getUserId());
    }

    /** Nothing in the app hosts UserProfileFragment: it is shown in a plain activity of the app's theme. */
    @Test
    public void profilePageShowsTheUserItIsGivenAndDropsAnAnswerThatComesAfterItIsLeft() {
        JsonObject other = person("Lata");
        // The other user sets a TagLine through the UserProfile call, and the page must show it as
        // the designation.
        post(token(other), "UserProfile", "{\"TagLine\":\"Architect\"}");
        signIn("Mohan");
        Bundle args = new Bundle();
        args.putString("username", path(other));
        // A bare AppCompatActivity hosts the fragment in android.R.id.content, and commitNow
        // attaches the fragment before the wait begins.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserProfileFragment page = new UserProfileFragment();
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(() -> "Lata".contentEquals(((TextView) page.requireView().findViewById(R.id.text_user_name)).getText()));
        assertEquals("Architect", ((TextView) page.requireView().findViewById(R.id.text_designation)).getText().toString());

        // A second page with the same arguments starts its own load but is removed straight after
        // being attached, so its answer comes after it is gone. The wait after removal keeps the
        // looper turning so that answer is handled within the test.
        UserProfileFragment left = new UserProfileFragment();
        left.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, left).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        waitFor(() -> !left.isAdded());
    }

    /** Signs in as me, connected with the other, and opens the other's profile from the Connects tab. */
    private static UserProfileActivity openConnect(String other, String me) {
        // The other person asks and the signed-in user answers 1, making them connects before the
        // tab is opened.
        JsonObject them = person(other);
        UserData self = signIn(me);
        ask(token(them), self.getId());
        answer(token(self), id(them), 1);
        UserProfileActivity profile = openFromTab(null, other);
        waitFor(() -> profile.findViewById(R.id.constraint_view_my_schedule).getVisibility() == View.VISIBLE);
        return profile;
    }

    /** Opens the Connects tab, picks the filter (null: the first list), and taps the person's row. */
    private static UserProfileActivity openFromTab(String filter, String name) {
        FriendRequestFragment tab = openTab(R.id.nav_connects);
        RecyclerView list = tab.getView().findViewById(R.id.recycle);
        // With a filter, showFilter is handed the name as well. Without one, the first list is
        // polled until the name is among its rows.
        if (filter != null) showFilter(tab, filter, name);
        else waitFor(() -> rowTexts(list, R.id.text_name).contains(name));
        // The row is picked by the name's position in rowTexts, taken as the index of the list
        // child to tap.
        click(list.getChildAt(rowTexts(list, R.id.text_name).indexOf(name)));
        // The tap only records the start. The test checks that it targets UserProfileActivity and
        // then starts the profile from that intent.
        Intent next = nextStarted(tab.requireActivity());
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        UserProfileActivity profile = start(UserProfileActivity.class, next);
        // Waiting for the name makes sure the profile has loaded before it is returned.
        waitFor(() -> name.contentEquals(((TextView) profile.findViewById(R.id.text_user_name)).getText()));
        return profile;
    }

    private static String id(UserProfileActivity profile) {
        // The signed-in user's id, read from UserManager.
        return com.b2c.module.user.manager.UserManager.getInstance().getUserData().getId();
    }

    private static String otherId(UserProfileActivity profile) {
        // The other user's id, taken from the ConnectUserData the tab put under "data" in the
        // intent that opened this profile.
        return ((ConnectUserData) profile.getIntent().getSerializableExtra("data")).getUserId();
    }

    private static String otherPath(UserProfileActivity profile) {
        // The profile URL path from that same "data" extra.
        return ((ConnectUserData) profile.getIntent().getSerializableExtra("data")).getProfileUrlPath();
    }
}
