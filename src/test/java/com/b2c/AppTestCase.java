package com.b2c;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.b2c.http.DataManager;
import com.b2c.model.user.UserData;
import com.b2c.util.AppPreference;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.b2c.stub.ApiServer;

import androidx.core.content.FileProvider;
import androidx.work.WorkManagerInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.karumi.dexter.Dexter;

import butterknife.internal.DebouncingOnClickListener;
import com.squareup.picasso.PicassoProvider;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Runs a test in the app under Robolectric, with the API stand-in started in-process on a free
 * localhost port and the app's API host setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ApiServer api;
    private static final AtomicInteger mobiles = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    @BeforeClass
    public static void startApi() {
        if (api == null) {
            api = ApiServer.start(0);
            System.setProperty("b2c.api.host", "127.0.0.1:" + api.port());
        }
    }

    /**
     * What Android does when the app's process starts and Robolectric does not: the process gets its
     * name, library singletons start afresh (Dexter's, WorkManager's, FileProvider's roots, ButterKnife's
     * click debounce and the snackbar queue, whose pending posts a previous test may have left), and the
     * manifest's start-up providers run (WorkManager's initializer, Picasso's context), for this
     * test's application. The plan answers "not paid" again unless the test sets it.
     */
    @Before
    public void startLikeAndroid() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        clearStatic(Dexter.class, "instance");
        field(DebouncingOnClickListener.class, "enabled").set(null, true);
        clearStatic(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
        clearStatic(WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(WorkManagerImpl.class, "sDefaultInstance");
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        new WorkManagerInitializer().create(app);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.b2c.com.squareup.picasso");
        api.setPlanPaid(false);
        api.setPlanExpiringToday(false);
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void clearStatic(Class<?> owner, String name) throws ReflectiveOperationException {
        field(owner, name).set(null, null);
    }

    /**
     * Lets the main looper run (Retrofit posts its callbacks there) until the condition holds, then
     * until the app's calls still under way have answered, as a user would wait before the next tap.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(condition) && callsUnderWay() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A condition that reads a view not yet there (e.g. a tab still loading) does not hold yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException notYet) {
            return false;
        }
    }

    private static int callsUnderWay() {
        try {
            return ((OkHttpClient) field(DataManager.class, "okHttpClient").get(DataManager.getInstance())).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The media item stored for this event at the API stand-in (null when none; profile media have no event). */
    protected static JsonObject mediaOf(String eventId) {
        for (JsonElement m : api.table("media")) {
            JsonElement id = m.getAsJsonObject().get("EventId");
            if (!id.isJsonNull() && eventId.equals(id.getAsString())) return m.getAsJsonObject();
        }
        return null;
    }

    /** A mobile number no other test has used in this run. */
    protected static String uniqueMobile() {
        return String.valueOf(9_000_000_000L + mobiles.incrementAndGet());
    }

    /**
     * Registers a verified user at the API stand-in and stores the session the way LoginActivity
     * does after a successful sign-in.
     */
    protected static UserData signIn(String name) {
        JsonObject user = api.addVerifiedUser(name, "+91", uniqueMobile(), "secret1");
        UserData userData = new Gson().fromJson(user, UserData.class);
        AppPreference preference = AppPreference.getAppPreference(RuntimeEnvironment.getApplication());
        preference.putObject("pref_user_data", userData);
        preference.putString("pref_auth_token", userData.getAuthData().getToken());
        preference.putBoolean("is_loged_in", true);
        return userData;
    }

    /** Creates, starts and resumes the activity with the intent, as Android would. */
    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * Taps the view as a user would: scrolled into sight, it must be shown with a size and not
     * clipped away; then lets the main looper run (ButterKnife re-enables clicks from it).
     */
    protected static void click(View view) {
        scrollIntoSight(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the view into sight as a user would; fails unless it is then shown with a size and not clipped away. */
    protected static void scrollIntoSight(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()))) {
            throw new AssertionError("not on screen to tap: " + view.getResources().getResourceEntryName(view.getId())
                    + " " + view.getWidth() + "x" + view.getHeight());
        }
    }

    /**
     * Calls the API stand-in as another user's phone would (bearer token, JSON body or none) and
     * returns the answer's Data; an answer with Status false fails the test.
     */
    protected static JsonElement call(String token, String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + api.host() + "/B2CApiProd/api/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!reply.get("Status").getAsBoolean()) throw new AssertionError(reply.toString());
                return reply.get("Data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Intent nextStartedInApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
