/*
 * Robolectric tests of the rules NewAddEventActivity applies around saving: a blank title, a
 * time-slot clash with an existing all-day entry, location turned off on the map picker, and
 * saving an edit of an entry deleted on the server. Each test signs in, opens the form through
 * newForm or an edit intent and drives it with clicks. It then checks the snackbar text, the
 * latest dialog, whether the activity finishes, and how many events the api holds for the user.
 * The map test swaps in the GeocoderStandIn shadow and sets its static address before the map
 * resolves a point.
 */
package com.b2c.module.addEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.user.UserData;
import com.b2c.module.addEvents.activities.MapActivity;
import com.b2c.module.addEvents.activities.NewAddEventActivity;
import com.b2c.module.user.GeocoderStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class CreateMeetInRulesTest extends CreateTestCase {

    /**
     * Uses an explicit component intent with no extras and types the title exactly as given,
     * whitespace included.
     */
    private static NewAddEventActivity newForm(String title) {
        NewAddEventActivity form = start(NewAddEventActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewAddEventActivity.class));
        ((EditText) form.findViewById(R.id.edit_event_title)).setText(title);
        return form;
    }

    /** The user is busy all of today (a MeetIn with no times). */
    private static void busyToday(UserData user) throws Exception {
        // StartDate uses the MM-dd-yyyy pattern with the date the test runs on; with no start or
        // end time the entry blocks that whole day.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd-yyyy"));
        // The request body is a raw JSON string carrying only Title and StartDate.
        call(user, "Events", "{\"Title\":\"All-day workshop\",\"StartDate\":\"" + today + "\"}");
    }

    /** The slot-conflict pop-up (PopUpHelper) once the slot check has answered. */
    private static AlertDialog clashPopUp() {
        // The slot check answers asynchronously, so this polls until an AlertDialog is both the
        // latest dialog and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void emptyTitleAsksForATitleAndSendsNothing() {
        UserData me = signIn("Asha");
        // A title of only spaces is still treated as empty, so the save is refused.
        NewAddEventActivity form = newForm("   ");
        click(form.findViewById(R.id.image_save));
        assertEquals(form.getString(R.string.enter_event_title), snackbar(form));
        // No dialog of any kind appeared, so the title check runs before the save prompt.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, eventsOf(me).size());
    }

    @Test
    public void slotConflictShowsTheBusyUsersAndProceedSaves() throws Exception {
        UserData me = signIn("Asha");
        busyToday(me);
        NewAddEventActivity form = newForm("Standup");
        // saveAndConfirm accepts the save prompt, and the slot check then finds the all-day entry
        // made above.
        saveAndConfirm(form);
        AlertDialog clash = clashPopUp();
        assertEquals("You don't have this time slot free. Please try selecting another one.",
                ((TextView) clash.findViewById(android.R.id.message)).getText().toString());
        // The neutral button opens the list of users busy in that slot.
        click(clash.getButton(AlertDialog.BUTTON_NEUTRAL));

        Dialog users = ShadowDialog.getLatestDialog();
        RecyclerView list = users.findViewById(R.id.recycle_option);
        // Only the signed-in user has an entry, so the busy list has a single row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Asha", ((TextView) row(list, 0).findViewById(R.id.text_name)).getText().toString());
        // Proceeding saves despite the clash, which leaves two events: the all-day one and the new
        // one.
        click(users.findViewById(R.id.button_proceed));
        waitFor(form::isFinishing);
        assertEquals(2, eventsOf(me).size());
    }

    @Test
    public void slotConflictCancelKeepsTheFormAndSavesNothing() throws Exception {
        UserData me = signIn("Asha");
        busyToday(me);
        NewAddEventActivity form = newForm("Standup");
        saveAndConfirm(form);
        click(clashPopUp().getButton(AlertDialog.BUTTON_NEGATIVE));
        waitFor(() -> true);
        assertFalse(form.isFinishing());
        // Only the all-day entry exists, so cancelling sent nothing.
        assertEquals(1, eventsOf(me).size());
    }

    @Test
    @Config(shadows = GeocoderStandIn.class)
    public void withLocationOffTheMapAsksToTurnItOnAndPicksNothingUntilItIs() {
        signIn("Asha");
        // Permissions are granted while location is switched off, so the map is expected to show
        // its turn-on panel (constraint_permission).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(false);
        NewAddEventActivity form = newForm("Walk");
        click(form.findViewById(R.id.edit_event_location));
        MapActivity map = start(MapActivity.class, nextStarted(form));
        waitFor(() -> map.findViewById(R.id.constraint_permission).getVisibility() == View.VISIBLE);
        // Searching and then confirming while the panel shows start no activity and leave the map
        // open.
        click(map.findViewById(R.id.line_bg));
        click(map.findViewById(R.id.button_confirm));
        assertNull(nextStarted(map));
        assertFalse(map.isFinishing());

        // Location is enabled and given a fix, and the address is set before turn-on is tapped, so
        // the panel can hide and the address text fill in.
        shadowOf(locationManager).setLocationEnabled(true);
        deviceFix(12.9791, 77.5913);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Vidhana Soudha, Bengaluru");
        // Static field on the GeocoderStandIn shadow; it has to be set before the map resolves the
        // point.
        GeocoderStandIn.address = address;
        click(map.findViewById(R.id.text_turn_on));
        waitFor(() -> map.findViewById(R.id.constraint_permission).getVisibility() == View.GONE
                && "Vidhana Soudha, Bengaluru".equals(((TextView) map.findViewById(R.id.text_address)).getText().toString()));
    }

    @Test
    public void editOfAMeetInDeletedMeanwhileShowsTheServerError() throws Exception {
        UserData me = signIn("Asha");
        // createByApi makes the entry on the server, so the edit form holds a real id.
        EventData event = createByApi(me, "Review", 0);
        NewAddEventActivity form = start(NewAddEventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAddEventActivity.class).putExtra("action_type", "edit").putExtra("data", event));
        // The entry is deleted through the api after the form has opened, so the save targets an
        // entry that no longer exists.
        call(me, "Events/delete/" + event.getId(), "{}");
        saveAndConfirm(form);
        // The server's error text reaches the snackbar, and the form stays open.
        waitFor(() -> "This meeting has been deleted.".equals(snackbar(form)));
        assertFalse(form.isFinishing());
    }
}
