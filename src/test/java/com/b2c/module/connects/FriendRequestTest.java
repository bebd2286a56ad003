/*
 * Checks the Connects tab against the API's stored connects. Other people are made with person and
 * act through ask and answer with their own tokens, as their phones would, while the signed-in
 * user either acts the same way during setup or taps rows in the tab. A test opens the tab with
 * openTab, brings up one filter with showFilter, which waits until the list holds exactly the
 * expected name, taps a button on that row, waits for the list to change, and then reads the
 * stored connect between the two users.
 */
package com.b2c.module.connects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class FriendRequestTest extends PeopleTestCase {

    @Test
    public void connectsTabShowsEachFilterOfTheServersList() {
        JsonObject received = person("Bharat"), sent = person("Chitra"), connected = person("Dev"), blocked = person("Esha");
        UserData me = signIn("Asha");
        ask(token(received), me.getId());
        ask(token(me), id(sent));
        ask(token(connected), me.getId());
        answer(token(me), id(connected), 1);
        answer(token(me), id(blocked), 3);

        FriendRequestFragment tab = openTab(R.id.nav_connects);
        RecyclerView list = tab.getView().findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // With no filter picked, the tab lists only the connected user.
        assertEquals(List.of("Dev"), rowTexts(list, R.id.text_name));

        // Each pair is a filter label and the one name it should list, and ending on Connects
        // checks switching back from another filter.
        String[][] filters = {{"Received", "Bharat"}, {"Sent", "Chitra"}, {"Blocked", "Esha"}, {"Connects", "Dev"}};
        for (String[] filter : filters) {
            tapMenu(tab.requireActivity(), R.id.menu_more);
            // The option sheet lives in the tab's parent fragment manager, not in the tab's own.
            pickOption(tab.getParentFragmentManager(), filter[0]);
            waitFor(() -> list.getChildCount() > 0 && rowTexts(list, R.id.text_name).equals(List.of(filter[1])));
            // The toolbar title is the label upper-cased, so "Sent" shows as "SENT".
            assertEquals(filter[0].toUpperCase(), ((TextView) tab.requireActivity().findViewById(R.id.text_title)).getText().toString());
        }
    }

    @Test
    public void acceptingAReceivedRequestConnectsAndMovesItToConnects() {
        JsonObject asker = person("Farhan");
        UserData me = signIn("Gita");
        ask(token(asker), me.getId());

        FriendRequestFragment tab = openTab(R.id.nav_connects);
        RecyclerView list = showFilter(tab, "Received", "Farhan");
        // Row 0 is safe because showFilter waited until the list held exactly this one name.
        click(list.getChildAt(0).findViewById(R.id.image_accept));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Accepting sets the stored connect's Status to 1.
        assertEquals(1, connect(me.getId(), id(asker)).get("Status").getAsInt());

        showFilter(tab, "Connects", "Farhan");
    }

    @Test
    public void rejectingAReceivedRequestDeclinesItAtTheServer() {
        JsonObject asker = person("Hari");
        UserData me = signIn("Indu");
        ask(token(asker), me.getId());

        FriendRequestFragment tab = openTab(R.id.nav_connects);
        RecyclerView list = showFilter(tab, "Received", "Hari");
        click(list.getChildAt(0).findViewById(R.id.image_reject));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Rejecting keeps the connect with Status 2, and the empty list shows the placeholder
        // image.
        assertEquals(2, connect(me.getId(), id(asker)).get("Status").getAsInt());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.image_ph).getVisibility());
    }

    @Test
    public void acceptingARequestItsSenderWithdrewShowsTheServersMessage() {
        JsonObject asker = person("Jai");
        UserData me = signIn("Kavya");
        ask(token(asker), me.getId());

        FriendRequestFragment tab = openTab(R.id.nav_connects);
        RecyclerView list = showFilter(tab, "Received", "Jai");
        // The asker withdraws after the row is shown, so the tap acts on a stale row.
        post(token(asker), "Connects/CancelSentRequest/" + me.getId(), null);
        click(list.getChildAt(0).findViewById(R.id.image_accept));
        waitFor(() -> snackbarText(tab.requireActivity()) != null);
        assertEquals("There is no request from this user.", snackbarText(tab.requireActivity()));
        // The failed accept leaves the row in place and stores no connect.
        assertEquals(List.of("Jai"), rowTexts(list, R.id.text_name));
        assertNull(connect(me.getId(), id(asker)));
    }

    @Test
    public void cancellingASentRequestWithdrawsIt() {
        JsonObject other = person("Lata");
        UserData me = signIn("Manoj");
        ask(token(me), id(other));

        FriendRequestFragment tab = openTab(R.id.nav_connects);
        RecyclerView list = showFilter(tab, "Sent", "Lata");
        click(list.getChildAt(0).findViewById(R.id.image_reject));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Cancelling a sent request removes the stored connect entirely.
        assertNull(connect(me.getId(), id(other)));
    }

    @Test
    public void unblockingLiftsTheBlock() {
        JsonObject other = person("Nisha");
        UserData me = signIn("Om");
        answer(token(me), id(other), 3);

        FriendRequestFragment tab = openTab(R.id.nav_connects);
        RecyclerView list = showFilter(tab, "Blocked", "Nisha");
        click(list.getChildAt(0).findViewById(R.id.text_unblock_user));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Unblocking deletes the block rather than changing its status.
        assertNull(connect(me.getId(), id(other)));
    }
}
