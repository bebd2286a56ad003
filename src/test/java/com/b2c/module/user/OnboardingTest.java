/*
 * Checks that the fortes and objectives chosen on the find-mates screen reach the server's
 * profile, and that home opens afterwards. Both pages are taken straight from the pager's adapter
 * with instantiateItem, so both lists exist before the tab is switched. Taps go to each row's
 * text_option view.
 */
package com.b2c.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.user.activities.NewFindMatesActivity;
import com.b2c.module.user.fragment.FragmentForte;
import com.b2c.module.user.fragment.FragmentObjective;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class OnboardingTest extends AccountTestCase {

    @Test
    public void chosenFortesAndObjectivesAreSavedThenHomeOpens() {
        UserData user = signIn("Femi Ade");
        NewFindMatesActivity mates = start(NewFindMatesActivity.class, new Intent());
        ViewPager pager = mates.findViewById(R.id.pager);
        FragmentForte fortes = (FragmentForte) ((ViewPager) pager).getAdapter().instantiateItem(pager, 0);
        FragmentObjective objectives = (FragmentObjective) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView forteList = fortes.requireView().findViewById(R.id.recycle);
        RecyclerView objectiveList = objectives.requireView().findViewById(R.id.recycle);
        // The adapters are attached only after the lists load, so both are waited for before any
        // row is searched.
        waitFor(() -> forteList.getAdapter() != null && objectiveList.getAdapter() != null);

        click(row(forteList, "Design").findViewById(R.id.text_option));
        click(row(forteList, "Leadership").findViewById(R.id.text_option));
        // Selecting the second tab starts the page scroll; the looper is idled for a second and
        // computeScroll is run so the objectives page settles in place.
        click(((TabLayout) mates.findViewById(R.id.tab_layout)).getTabAt(1).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll(); // the page slides in as the screen draws frames, which Robolectric does not draw
        click(row(objectiveList, "Find a Mentor").findViewById(R.id.text_option));
        click(mates.findViewById(R.id.button_lets_start));

        next(mates, NewHomeActivity.class);
        JsonObject profile = api.user(user.getMobile()).getAsJsonObject("Profile");
        // Two fortes were tapped, so the profile must hold two; the single objective is checked by
        // its name.
        assertEquals(2, profile.getAsJsonArray("Fortes").size());
        assertEquals("Find a Mentor", profile.getAsJsonArray("Objectives").get(0).getAsJsonObject().get("Name").getAsString());
    }
}
