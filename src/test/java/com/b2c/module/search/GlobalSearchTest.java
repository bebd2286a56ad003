/*
 * Exercises the global search screen opened from the home menu. One test checks that tapping a
 * popular term runs a search, that the category chips filter the results, and that tapping a
 * result starts the matching screen. The other checks that a typed query with no match shows the
 * empty row. Seed data is posted straight to the API as each user with call, so the screen reads
 * server state the app itself did not create. rows lets the main looper run before it reads the
 * laid-out children, and tap clicks a row by its shown name and returns the intent that the click
 * started.
 */
package com.b2c.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.task.TaskActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class GlobalSearchTest extends AppTestCase {

    /** Calls the API stand-in directly as this user (test data the app would have made elsewhere). */
    private static JsonObject call(UserData as, String path, String json) throws Exception {
        // The URL is the api host plus a fixed path prefix. The bearer token comes from the user's
        // auth data, so the user passed in must already hold a token.
        Request.Builder request = new Request.Builder().url("http://" + api.host() + "/B2CApiProd/api/" + path)
                .header("Authorization", "Bearer " + as.getAuthData().getToken());
        // A null json leaves the request as a GET, which is how the search in the test below is
        // sent. Any other value is posted as a JSON body.
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The test fails on any reply whose Status is not true, and the whole body becomes the
            // failure message. So this helper only suits calls that are meant to succeed. The try
            // block closes the response either way.
            JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertTrue(body.toString(), body.get("Status").getAsBoolean());
            return body;
        }
    }

    /**
     * The search screen is started by hand from the intent the home screen launched when its
     * search menu item was clicked.
     */
    private static GlobalSearchActivity openSearch() {
        NewHomeActivity home = start(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        click(home.findViewById(R.id.menu_search));
        GlobalSearchActivity search = start(GlobalSearchActivity.class, nextStarted(home));
        waitFor(() -> true);
        return search;
    }

    /** The shown rows of a list, laid out. */
    private static List<View> rows(RecyclerView list) {
        // The looper is idled for 100 ms so pending adapter updates are laid out first. Only the
        // children the RecyclerView has attached are returned, not every adapter item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.text_name)).getText().toString();
    }

    private static Intent tap(GlobalSearchActivity search, String name) {
        for (View row : rows(search.findViewById(R.id.recycle_search))) {
            // The first row whose name matches is clicked. If no row matches, the loop ends and an
            // AssertionError is thrown.
            if (name.equals(name(row))) {
                click(row);
                return nextStarted(search);
            }
        }
        throw new AssertionError("no result " + name);
    }

    @Test
    public void popularTermSearchesAndChipsFilterResultsThatOpenTheirScreens() throws Exception {
        UserData me = signIn("Asha Rao");
        // The word gets a suffix taken from uniqueMobile starting at index 6, so rows seeded by
        // earlier runs do not match this search.
        String word = "zephyr" + uniqueMobile().substring(6);
        UserData other = new Gson().fromJson(api.addVerifiedUser("Meera " + word, "+91", uniqueMobile(), "secret1"), UserData.class);
        call(me, "Events", "{\"Title\":\"Lunch " + word + "\",\"StartDate\":\"2030-01-10\",\"EndDate\":\"2030-01-10\",\"StartTime\":\"12:00\",\"EndTime\":\"13:00\"}");
        call(me, "EventCheckList/Task", "{\"Title\":\"Call " + word + "\"}");
        // The test relies on this one search by another user for the word to show up in the
        // popular list it reads below.
        call(other, "GlobalSearch?searchTerm=" + word, null);

        GlobalSearchActivity search = openSearch();
        RecyclerView popular = search.findViewById(R.id.recycle_popular_search);
        waitFor(() -> popular.getAdapter() != null);
        View term = null;
        // The last matching row is kept. If none matches, term stays null and the click below
        // fails.
        for (View row : rows(popular)) if (word.equals(name(row))) term = row;
        click(term);
        RecyclerView results = search.findViewById(R.id.recycle_search);
        // Three results are expected: Meera's profile, the lunch event and the call task.
        waitFor(() -> results.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Once a search has run, the result list replaces the popular list.
        assertEquals(View.GONE, popular.getVisibility());

        click(search.findViewById(R.id.chip_connects));
        // The count is read right after the chip click with no wait, so the filtering has to
        // happen at once.
        assertEquals(1, results.getAdapter().getItemCount());
        Intent profile = tap(search, "Meera " + word);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The deeplink_data extra must equal the profile URL path the server holds for the other
        // user.
        assertEquals(api.user(other.getMobile()).getAsJsonObject("Profile").get("ProfileUrlPath").getAsString(), profile.getStringExtra("deeplink_data"));

        click(search.findViewById(R.id.chip_meetin));
        assertEquals(1, results.getAdapter().getItemCount());
        Intent event = tap(search, "Lunch " + word);
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());

        click(search.findViewById(R.id.chip_all));
        // The All chip brings back every result, so the task row can be tapped again.
        assertEquals(TaskActivity.class.getName(), tap(search, "Call " + word).getComponent().getClassName());
    }

    @Test
    public void aTypedSearchWithNoMatchSaysSo() {
        signIn("Asha Rao");
        GlobalSearchActivity search = openSearch();
        // The search field is the action view of the options menu item, not a view in the layout.
        SearchView field = (SearchView) shadowOf(search).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // Passing false only types the query without submitting it, so the search has to run on
        // the text change.
        field.setQuery("nothing-like-this", false);
        RecyclerView results = search.findViewById(R.id.recycle_search);
        // The single item is the no-data row, not a search result.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        List<View> shown = rows(results);
        assertEquals("No results found", ((TextView) shown.get(0).findViewById(R.id.text_no_data_found)).getText().toString());
    }
}
