package com.b2c.module.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.mom.MoMActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;

public class FollowUpTest extends EventTestCase {

    @Test
    public void organiserCreatesAFollowUpOfYesterdaysMeetIn() {
        UserData ann = signIn("Ann");
        UserData bea = new com.google.gson.Gson().fromJson(someone("Bea"), UserData.class);
        JsonObject meeting = meeting(caller(ann), "Quarterly review", 0, LocalDate.now().minusDays(1), "10:00", "11:00", bea);
        EventDetailActivity detail = start(EventDetailActivity.class,
                new Intent().putExtra("deeplink_data", meeting.get("EventUrlPath").getAsString()));
        waitForText(detail, R.id.text_event_title, "Quarterly review");

        click(detail.findViewById(R.id.constraint_more_option));
        pickOption(detail, "Create Follow-Up");
        Intent toFollowUp = nextStarted(detail);
        MoMActivity followUp = start(MoMActivity.class, toFollowUp);
        EditText title = followUp.findViewById(R.id.edit_event_title);
        assertEquals("Quarterly review", title.getText().toString());
        title.setText("Quarterly review: actions");
        shadowOf(followUp).clickMenuItem(R.id.menu_save);
        confirmDialog(R.id.button_confirm);
        waitFor(followUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(followUp).getResultCode());

        JsonObject parent = storedEvent(meeting.get("Id").getAsString());
        JsonObject child = storedEvent(parent.get("ChildId").getAsString());
        assertEquals("Quarterly review: actions", child.get("Title").getAsString());
        assertEquals(bea.getId(), child.getAsJsonArray("_invitees").get(0).getAsJsonObject().get("InviteeId").getAsString());

        shadowOf(detail).receiveResult(toFollowUp, Activity.RESULT_OK, shadowOf(followUp).getResultIntent());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.text_child_link).getVisibility());
    }
}
