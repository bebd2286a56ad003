/*
 * Checks that the mutual count on a connect's row in the Connects tab opens a screen listing the
 * connects both users share. The three people are linked in a triangle, so for the signed-in user
 * Tara, her connect Ravi shares exactly one connect with her: Sara.
 */
package com.b2c.module.friend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.connects.FriendRequestFragment;
import com.b2c.module.connects.PeopleTestCase;
import com.b2c.module.friend.activities.MutualConnectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class MutualConnectTest extends PeopleTestCase {

    @Test
    public void mutualCountOnAConnectOpensTheConnectsWeShare() {
        JsonObject ravi = person("Ravi"), sara = person("Sara");
        UserData me = signIn("Tara");
        // Each other person asks Tara and Tara answers with 1, so both become her connects.
        for (JsonObject other : List.of(ravi, sara)) {
            ask(token(other), me.getId());
            answer(token(me), id(other), 1);
        }
        // Ravi and Sara connect as well, which makes Sara the one connect that Tara and Ravi
        // share.
        ask(token(ravi), id(sara));
        answer(token(sara), id(ravi), 1);

        FriendRequestFragment tab = openTab(R.id.nav_connects);
        RecyclerView list = tab.getView().findViewById(R.id.recycle);
        waitFor(() -> rowTexts(list, R.id.text_name).equals(List.of("Ravi", "Sara")));
        assertEquals("1 Mutual Connects", rowTexts(list, R.id.text_mutual).get(0));
        click(list.getChildAt(0).findViewById(R.id.constarint_mutual));

        Intent next = nextStarted(tab.requireActivity());
        assertEquals(MutualConnectActivity.class.getName(), next.getComponent().getClassName());
        MutualConnectActivity mutual = start(MutualConnectActivity.class, next);
        RecyclerView shared = mutual.findViewById(R.id.recycle_view);
        waitFor(() -> rowTexts(shared, R.id.text_name).equals(List.of("Sara")));
    }
}
