package com.b2c.module.addEvents;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.dialog.OptionDialog;
import com.b2c.model.user.UserData;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.model.addEvent.EventData;
import com.b2c.util.AppPreference;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** What the create/edit tests share: the home speed dial, dialogs, a second user's calls, the phone's contacts. */
abstract class CreateTestCase extends AppTestCase {

    /** Opens the home speed dial, taps the action and returns the Intent home started. */
    static Intent speedDial(int actionId) {
        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        ((SpeedDialView) home.findViewById(R.id.speedDial)).open();
        click(((FabWithLabelView) home.findViewById(actionId)).getFab());
        Intent next = nextStarted(home);
        assertNotNull(next);
        return next;
    }

    /** Taps "Save" on a form and confirms in DialogEventConfirm; returns the dialog's label. */
    static String saveAndConfirm(Activity form) {
        click(form.findViewById(R.id.image_save));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        String label = ((TextView) confirm.findViewById(R.id.text_label)).getText().toString();
        click(confirm.findViewById(R.id.button_confirm));
        return label;
    }

    /** Picks the option with this label in the shown DialogNotifyMe. */
    static void pickNotify(String label) {
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(label)) click(button);
        }
    }

    /** Taps the row with this label in the shown OptionDialog. */
    static void pickOption(FragmentActivity activity, String label) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof OptionDialog)) continue;
            RecyclerView list = f.requireView().findViewById(R.id.recycle_option);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                TextView name = row(list, i).findViewById(R.id.text_name);
                if (name.getText().toString().equals(label)) click(name);
            }
        }
    }

    /** Scrolls the list to the row, lets it lay out on the screen, and returns the row's view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Touches the middle of the view as a finger does: the window hands the touch to whatever lies
     * there and takes it (a tick that only shows its row's state passes it on to the row).
     */
    static void touch(View view) {
        scrollIntoSight(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's location service gets a fix at this point. */
    static void deviceFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The text of the snackbar shown in the activity, or null. */
    static String snackbar(Activity activity) {
        waitFor(() -> true);
        TextView text = find(activity.getWindow().getDecorView(), R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id) return (TextView) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** One call to the API stand-in as the given user (what their own phone would send). */
    static JsonObject call(UserData user, String path, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://" + api.host() + "/B2CApiProd/api/" + path))
                .header("Authorization", "Bearer " + user.getAuthData().getToken())
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** The user's MeetIn (template 0), No-MeetIn Day (2) or reminder (3), two days ahead 10:00-11:00, made by the API as their phone would. */
    static EventData createByApi(UserData user, String title, int template) throws Exception {
        String day = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("MM-dd-yyyy"));
        JsonObject answer = call(user, "Events", "{\"Title\":\"" + title + "\",\"StartDate\":\"" + day + "\",\"EndDate\":\"" + day
                + "\",\"StartTime\":\"10:00\",\"EndTime\":\"11:00\",\"Type\":0,\"EventTemplateType\":" + template + "}");
        return new Gson().fromJson(answer.getAsJsonObject("Data").get("Data"), EventData.class);
    }

    /** Signs the user in again on this device (the session AppTestCase.signIn stores). */
    static void signIn(UserData user) {
        AppPreference preference = AppPreference.getAppPreference(RuntimeEnvironment.getApplication());
        preference.putObject("pref_user_data", user);
        preference.putString("pref_auth_token", user.getAuthData().getToken());
    }

    /** a sends a connect request, b accepts it. */
    static void connect(UserData a, UserData b) throws Exception {
        call(a, "Connects", "{\"Receiver\":\"" + b.getProfileData().getUserId() + "\"}");
        call(b, "Connects/SetConnectStatus", "{\"ConnectUserId\":\"" + a.getProfileData().getUserId() + "\",\"Status\":1}");
    }

    /** The stored events the user organises. */
    static JsonArray eventsOf(UserData user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : api.table("events")) {
            if (user.getProfileData().getUserId().equals(e.getAsJsonObject().get("CreatedBy").getAsString())) out.add(e);
        }
        return out;
    }

    /** The stored event with this id. */
    static JsonObject storedEvent(String id) {
        for (JsonElement e : api.table("events")) if (id.equals(e.getAsJsonObject().get("Id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** The phone's contacts provider (a device service): one row per number. */
    public static class PhoneContacts extends ContentProvider {
        static final Object[][] ROWS = {{"1", "Carl Mehta", "(555) 123-4567"}, {"2", "Dina Rao", "555 987 6543"}, {"3", null, "555 000 1111"}};

        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER});
            for (Object[] row : ROWS) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
