/*
 * Drives the No-MeetIn Day and reminder forms through the app's own screens as a freshly signed-in
 * user, then checks both the form's result and the API's stored events. A create test starts the
 * form with the Intent the home speed dial fired, saves through the confirm dialog and waits for
 * the form to finish. An edit test first stores an event through the API as the user's phone
 * would, opens its detail screen with it, and starts the form from the Intent the detail's edit
 * menu launched for a result. The last test recreates a reminder form while its date picker is
 * open.
 */
package com.b2c.module.addEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.b2c.R;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.user.UserData;
import com.b2c.module.addEvents.activities.NoEventDayActivity;
import com.b2c.module.addEvents.activities.reminder.AddReminderActivity;
import com.b2c.module.events.activities.NoEventDetailActivity;
import com.b2c.module.events.activities.ReminderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NoMeetInDayAndReminderTest extends CreateTestCase {

    @Test
    public void createNoMeetInDayFromHomeThenEditOneFromItsDetailScreen() throws Exception {
        UserData me = signIn("Asha");
        // The form gets exactly the extras home put in its Intent, so it opens as it would from a
        // real tap on the speed dial.
        NoEventDayActivity form = start(NoEventDayActivity.class, speedDial(R.id.fab_no_meetin_day));
        EditText title = form.findViewById(R.id.edit_event_title);
        assertEquals("No Meetin' Day", title.getText().toString());
        // For this template the title comes prefilled and locked.
        assertFalse(title.isEnabled());
        saveAndConfirm(form);
        // The form finishes only after its save, so the result Intent and the stored rows are read
        // after this wait.
        waitFor(form::isFinishing);
        EventData created = (EventData) shadowOf(form).getResultIntent().getSerializableExtra("data");
        assertEquals(2, created.getEventTemplateType());
        // eventsOf filters by CreatedBy, and the form's save is the only event this user has made
        // so far, so it is row 0.
        assertEquals(2, eventsOf(me).get(0).getAsJsonObject().get("EventTemplateType").getAsInt());

        // Template 2 yields a stored No-MeetIn Day two days ahead, 10:00-11:00, with a real id the
        // edit can later be checked against.
        EventData later = createByApi(me, "No Meetin' Day", 2);
        NoEventDetailActivity detail = start(NoEventDetailActivity.class, new Intent().putExtra("data", later));
        waitFor(() -> "No Meetin' Day".equals(((TextView) detail.findViewById(R.id.text_event_title)).getText().toString()));
        shadowOf(detail).clickMenuItem(R.id.menu_edit);
        // The detail screen's Intent is passed on unchanged, so the form receives the event it
        // must edit.
        NoEventDayActivity edit = start(NoEventDayActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        ((EditText) edit.findViewById(R.id.edit_event_title)).setText("Offsite day");
        ((EditText) edit.findViewById(R.id.edit_notes)).setText("Planning retreat");
        // An edit confirms with "Update…", while a new event confirms with "Save…", so this label
        // shows the form knows it is editing.
        assertEquals("Update this Private MeetIn'?", saveAndConfirm(edit));
        waitFor(edit::isFinishing);

        // The lookup is by the same id, so the edit changed the existing row.
        JsonObject stored = storedEvent(later.getId());
        assertEquals("Offsite day", stored.get("Title").getAsString());
        assertEquals("Planning retreat", stored.get("Description").getAsString());
        assertEquals(2, stored.get("EventTemplateType").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void createReminderWithRemindMeThenEditOneFromItsDetailScreen() throws Exception {
        UserData me = signIn("Asha");
        AddReminderActivity form = start(AddReminderActivity.class, speedDial(R.id.fab_add_reminder));
        ((EditText) form.findViewById(R.id.edit_event_title)).setText("Call the bank");
        // Tapping the notify field opens the "Remind me" dialog, and pickNotify clicks its radio
        // button whose text matches.
        click(form.findViewById(R.id.text_notify_me));
        assertEquals("Remind me", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_title)).getText().toString());
        pickNotify("1 Hour Before");
        assertEquals("1 Hour Before", ((TextView) form.findViewById(R.id.text_notify_me)).getText().toString());
        assertEquals("Save this Private MeetIn'?", saveAndConfirm(form));
        waitFor(form::isFinishing);
        JsonObject stored = eventsOf(me).get(0).getAsJsonObject();
        assertEquals(3, stored.get("EventTemplateType").getAsInt());
        // The chosen "1 Hour Before" is stored as NotifyMe 2, and the reminder as Type 0.
        assertEquals(2, stored.get("NotifyMe").getAsInt());
        assertEquals(0, stored.get("Type").getAsInt());

        EventData later = createByApi(me, "Renew passport", 3);
        ReminderDetailActivity detail = start(ReminderDetailActivity.class, new Intent().putExtra("data", later));
        waitFor(() -> "Renew passport".equals(((TextView) detail.findViewById(R.id.text_event_title)).getText().toString()));
        shadowOf(detail).clickMenuItem(R.id.menu_edit);
        AddReminderActivity edit = start(AddReminderActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        EditText title = edit.findViewById(R.id.edit_event_title);
        assertEquals("Renew passport", title.getText().toString());
        title.setText("Renew passport online");
        assertEquals("Update this Private MeetIn'?", saveAndConfirm(edit));
        waitFor(edit::isFinishing);

        JsonObject edited = storedEvent(later.getId());
        assertEquals("Renew passport online", edited.get("Title").getAsString());
        assertEquals(3, edited.get("EventTemplateType").getAsInt());
    }

    @Test
    public void turningThePhoneWithTheDatePickerOpenKeepsTheReminderForm() {
        signIn("Asha");
        // buildActivity with setup is used here instead of start because the controller is needed
        // to recreate the activity the way a turn of the phone would.
        ActivityController<AddReminderActivity> turning =
                Robolectric.buildActivity(AddReminderActivity.class, speedDial(R.id.fab_add_reminder)).setup();
        click(turning.get().findViewById(R.id.text_start_date));
        // Idling the main looper after recreate lets the rebuilt activity run its pending work
        // before it is inspected.
        turning.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AddReminderActivity form = turning.get();
        // No date picker fragment survives the recreate, and the rebuilt form must still save
        // normally.
        assertNull(form.getSupportFragmentManager().findFragmentByTag("datePicker"));
        ((EditText) form.findViewById(R.id.edit_event_title)).setText("Call the bank");
        assertEquals("Save this Private MeetIn'?", saveAndConfirm(form));
        waitFor(form::isFinishing);
    }
}
