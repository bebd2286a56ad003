/*
 * Robolectric tests of how the app routes incoming web links and tray-notification launches. A
 * link is a browsable VIEW intent on the web base URL, and DeeplinkActivity picks the next screen.
 * The tests follow the chain of started intents, starting each screen by hand. The path after
 * /profile/ or /event/ travels on as the deeplink_data extra. Notification launches carry
 * targetOperation and targetId extras into SplashActivity. With nobody signed in, both kinds of
 * launch end at LoginActivity.
 */
package com.b2c.module.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.intro.activity.SplashActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DeepLinkTest extends AppTestCase {

    /**
     * Builds the intent a browser would send; for example, path /event/x becomes WEB_BASE_URL
     * followed by /event/x, with the BROWSABLE category.
     */
    private static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfigurations.WEB_BASE_URL + path))
                .addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /**
     * The profile slug the server gave the user, used both inside links and as the expected
     * deeplink_data.
     */
    private static String pathOf(JsonObject user) {
        return user.getAsJsonObject("Profile").get("ProfileUrlPath").getAsString();
    }

    @Test
    public void profileLinkStartingTheAppOpensHomeThenTheProfile() {
        JsonObject ravi = api.addVerifiedUser("Ravi", "+91", uniqueMobile(), "secret1");
        signIn("Asha");

        // Without the task-root override used in the next test, the router goes to the home screen
        // first, and home then forwards to the profile.
        DeeplinkActivity router = start(DeeplinkActivity.class, link("/profile/" + pathOf(ravi)));
        Intent home = nextStarted(router);
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());

        NewHomeActivity homeScreen = start(NewHomeActivity.class, home);
        Intent profile = nextStarted(homeScreen);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // Home passes the slug on unchanged.
        assertEquals(pathOf(ravi), profile.getStringExtra("deeplink_data"));

        UserProfileActivity profileScreen = start(UserProfileActivity.class, profile);
        // The profile screen loads by slug; seeing the name shows the lookup succeeded.
        waitFor(() -> "Ravi".contentEquals(((TextView) profileScreen.findViewById(R.id.text_user_name)).getText()));
    }

    @Test
    public void eventLinkWhileTheAppRunsOpensTheEvent() {
        signIn("Meena");
        ActivityController<DeeplinkActivity> controller = Robolectric.buildActivity(DeeplinkActivity.class, link("/event/design-meetup"));
        // Marked as not the task root before setup, so the router skips home and opens the event
        // directly.
        shadowOf(controller.get()).setIsTaskRoot(false);
        DeeplinkActivity router = controller.setup().get();

        Intent next = nextStarted(router);
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("design-meetup", next.getStringExtra("deeplink_data"));
        // The router finishes itself after forwarding.
        assertTrue(router.isFinishing());
    }

    @Test
    public void linkWithNobodySignedInGoesToLogin() {
        DeeplinkActivity router = start(DeeplinkActivity.class, link("/profile/ravi"));

        Intent next = nextStarted(router);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exact equality, so login must start a fresh task and carry no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
    }

    @Test
    public void trayNotificationOpensItsTargetFromSplash() {
        JsonObject ravi = api.addVerifiedUser("Ravi", "+91", uniqueMobile(), "secret1");
        signIn("Kala");
        // A launcher intent with the extras a tray notification adds; Connect_AcceptRequest
        // targets a profile by its slug.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("targetOperation", "Connect_AcceptRequest").putExtra("targetId", pathOf(ravi));

        SplashActivity splash = start(SplashActivity.class, launch);
        Intent next = nextStarted(splash);
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pathOf(ravi), next.getStringExtra("deeplink_data"));

        UserProfileActivity profileScreen = start(UserProfileActivity.class, next);
        waitFor(() -> "Ravi".contentEquals(((TextView) profileScreen.findViewById(R.id.text_user_name)).getText()));
    }

    @Test
    public void trayNotificationWithNobodySignedInGoesToLogin() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("targetOperation", "Event_Create").putExtra("targetId", "design-meetup");

        SplashActivity splash = start(SplashActivity.class, launch);
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The target is dropped rather than forwarded to login.
        assertEquals(false, next.hasExtra("targetId"));
    }
}
