/*
 * Launches the app as the launcher would with nobody signed in and follows the splash screen to
 * the intro. Checks the intro's three pages and non-empty message, then waits for the calling
 * codes to be stored in preferences.
 */
package com.b2c.module.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.module.intro.activity.IntroActivity;
import com.b2c.module.intro.activity.SplashActivity;
import com.b2c.util.AppPreference;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestCase {

    @Test
    public void launcherWithNoOneSignedInShowsIntroAndCachesCallingCodes() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Built with Robolectric directly. setup() takes the activity through create, start and
        // resume, so the splash logic runs before the wait.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(splash)) != null);
        assertEquals(IntroActivity.class.getName(), next[0].getComponent().getClassName());

        // The intro is started from the intent that the splash screen sent, so any extras it set
        // reach the intro.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next[0]).setup().get();
        ViewPager pager = intro.findViewById(R.id.container);
        assertEquals(3, pager.getAdapter().getCount());
        TextView message = intro.findViewById(R.id.text_message);
        assertFalse(message.getText().toString().isEmpty());

        // The calling codes are stored some time after the intro starts. The test waits for
        // pref_country_codes, then checks that the stored text contains CallingCode fields.
        waitFor(() -> AppPreference.getAppPreference(intro).getString("pref_country_codes") != null);
        assertTrue(AppPreference.getAppPreference(intro).getString("pref_country_codes").contains("CallingCode"));
    }
}
