package com.b2c.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.module.more.NotificationCentreTest;
import com.b2c.http.DataManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.register.RegisterRequest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The account screens' tests: location permission granted (as a user who allowed it), and small helpers. */
public abstract class AccountTestCase extends AppTestCase {

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest snackbar the screen shows, or null. */
    protected static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(View view, List<TextView> found) {
        if (view.getId() == R.id.snackbar_text) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Waits for the next activity the given one starts and checks which it is. */
    protected static Intent next(Activity activity, Class<?> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Lets the OTP screen's two-minute wait run out, so its resend link shows. */
    protected static void waitTwoMinutes() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
    }

    /** An account registered at the server whose OTP was never entered. */
    protected static void registerUnverified(String name, String mobile, String password) {
        RegisterRequest request = new RegisterRequest();
        request.setName(name);
        request.setCountryCode("+91");
        request.setMobile(mobile);
        request.setPassword(password);
        request.setFcmTokens(new ArrayList<>());
        AtomicBoolean done = new AtomicBoolean();
        DataManager.getInstance().register(request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                done.set(true);
            }

            @Override
            public void onError(Object response) {
                throw new AssertionError(response);
            }
        });
        waitFor(done::get);
    }

    /** The row of the list that shows the label, scrolled into view and laid out by the main looper. */
    protected static View row(RecyclerView list, String label) {
        return NotificationCentreTest.find(list, view -> shows(view, label) ? view : null);
    }

    private static boolean shows(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }
}
