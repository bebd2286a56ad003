/*
 * Checks that logging out from the More tab clears the stored token and the sign-in flag and opens
 * sign-in. It also checks that a screen given a token the server no longer accepts signs out the
 * same way. The test signs in, opens home, selects the settings item of the bottom navigation, and
 * finds MoreFragment among the nav host's child fragments with the more helper.
 */
package com.b2c.module.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.more.MoreFragment;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.module.user.activities.NewFindMatesActivity;
import com.b2c.util.AppPreference;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LogoutTest extends AccountTestCase {

    @Test
    public void logoutFromTheMoreTabEndsTheSessionAndOpensSignIn() {
        signIn("Gita Pal");
        AppPreference preference = AppPreference.getAppPreference(RuntimeEnvironment.getApplication());
        // The token is saved here so it can be written back after logout.
        String token = preference.getString("pref_auth_token");
        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        ((BottomNavigationView) home.findViewById(R.id.bottom_naviagation)).setSelectedItemId(R.id.nav_setting);
        waitFor(() -> more(home) != null);
        MoreFragment more = more(home);

        click(row(more.requireView().findViewById(R.id.recycle), "Logout"));
        // The confirm dialog is a child of MoreFragment, so its child fragment manager is polled
        // until it holds a fragment.
        waitFor(() -> !more.getChildFragmentManager().getFragments().isEmpty());
        Fragment dialog = more.getChildFragmentManager().getFragments().get(0);
        // The click goes to the row's text_name view, which is the view that takes the tap.
        click(row(dialog.requireView().findViewById(R.id.recycle_option), "Yes").findViewById(R.id.text_name));

        next(home, LoginActivity.class);
        assertNull(preference.getString("pref_auth_token"));
        assertFalse(preference.getBoolean("is_loged_in"));

        // the server dropped the token: a screen still holding it gets 401 and signs out the same way
        preference.putString("pref_auth_token", token);
        NewFindMatesActivity mates = start(NewFindMatesActivity.class, new Intent());
        next(mates, LoginActivity.class);
        // The second sign-out must clear the restored token again.
        assertNull(preference.getString("pref_auth_token"));
    }

    /**
     * Returns MoreFragment only once its view exists, otherwise null, which the waitFor in the
     * test polls on.
     */
    static MoreFragment more(NewHomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof MoreFragment && f.getView() != null) return (MoreFragment) f;
        }
        return null;
    }
}
