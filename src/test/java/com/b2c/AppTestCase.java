package com.b2c;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.b2c.stub.ApiServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Runs a test in the app under Robolectric, with the API stand-in started in-process on a free
 * localhost port and the app's API host setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ApiServer api;

    @BeforeClass
    public static void startApi() {
        if (api == null) {
            api = ApiServer.start(0);
            System.setProperty("b2c.api.host", "127.0.0.1:" + api.port());
        }
    }

    /** Lets the main looper run (Retrofit posts its callbacks there) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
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
