/*
 * Drives the app from the launcher through the splash screen into the home shell, then taps each
 * bottom navigation item in turn and checks which fragment is shown and what the toolbar title
 * reads. The helper at the end reads the shown fragment from the nav host's child fragment
 * manager. Each check therefore sees the fragment that navigation last made primary, not any
 * fragment added elsewhere in the activity.
 */
package com.b2c.module.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.module.connects.FriendRequestFragment;
import com.b2c.module.home.fragment.HomeFragment;
import com.b2c.module.intro.activity.SplashActivity;
import com.b2c.module.more.MoreFragment;
import com.b2c.module.profile.fragments.ProfileFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class HomeShellTest extends AppTestCase {

    @Test
    public void bottomNavigationOpensEachTabWithItsLabel() {
        signIn("Asha Rao");
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // A one-slot array lets the lambda given to waitFor keep the intent the splash screen
        // starts, which is then used to start the home screen.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(splash)) != null);
        NewHomeActivity home = start(NewHomeActivity.class, next[0]);
        TextView title = home.findViewById(R.id.text_title);
        assertEquals("HOME", title.getText().toString());
        assertEquals(HomeFragment.class, shown(home).getClass());

        BottomNavigationView nav = home.findViewById(R.id.bottom_naviagation);
        // The three arrays are read in parallel by index. The order ends on the home tab, so the
        // last pass also proves that going back to the first tab restores HomeFragment and the
        // HOME label.
        int[] tabs = {R.id.nav_connects, R.id.nav_profile, R.id.nav_setting, R.id.nav_home};
        Class<?>[] fragments = {FriendRequestFragment.class, ProfileFragment.class, MoreFragment.class, HomeFragment.class};
        String[] labels = {"CONNECTS", "PROFILE", "MORE", "HOME"};
        for (int i = 0; i < tabs.length; i++) {
            View tab = nav.findViewById(tabs[i]);
            click(tab);
            // the tab's own calls answer before the next tab replaces it, as a user's tap would wait
            long settled = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > settled);
            assertEquals(fragments[i], shown(home).getClass());
            assertEquals(labels[i], title.getText().toString());
        }
    }

    /**
     * If the nav host fragment is missing from the activity, the chained call throws a
     * NullPointerException and the test fails at once.
     */
    private static Fragment shown(NewHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
