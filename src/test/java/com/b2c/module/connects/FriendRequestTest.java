package com.b2c.module.connects;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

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
        assertEquals(List.of("Dev"), rowTexts(list, R.id.text_name));

        String[][] filters = {{"Received", "Bharat"}, {"Sent", "Chitra"}, {"Blocked", "Esha"}, {"Connects", "Dev"}};
        for (String[] filter : filters) {
            tab.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more));
            pickOption(tab.getParentFragmentManager(), filter[0]);
            waitFor(() -> list.getChildCount() > 0 && rowTexts(list, R.id.text_name).equals(List.of(filter[1])));
            assertEquals(filter[0].toUpperCase(), ((TextView) tab.requireActivity().findViewById(R.id.text_title)).getText().toString());
        }
    }
}
