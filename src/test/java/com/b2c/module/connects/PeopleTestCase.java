package com.b2c.module.connects;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.dialog.OptionDialog;
import com.b2c.module.home.NewHomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.b2c.model.user.UserData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A signed-in user and other people at the API stand-in: the others act through the API itself,
 * with their own tokens, as their own phones would.
 */
public abstract class PeopleTestCase extends AppTestCase {

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Another verified user; the app's session is left alone. */
    protected static JsonObject person(String name) {
        return api.addVerifiedUser(name, "+91", uniqueMobile(), "secret1");
    }

    protected static String id(JsonObject user) {
        return user.get("Id").getAsString();
    }

    protected static String path(JsonObject user) {
        return user.getAsJsonObject("Profile").get("ProfileUrlPath").getAsString();
    }

    protected static String token(UserData user) {
        return user.getAuthData().getToken();
    }

    protected static String token(JsonObject user) {
        return user.getAsJsonObject("AuthToken").get("Token").getAsString();
    }

    /** POSTs the JSON as the user with the token (the base's call); answers the reply's Data. */
    protected static JsonElement post(String token, String path, String json) {
        return call(token, "POST", path, json);
    }

    /** GETs the bytes at the path as the user with the token (empty when the answer is not 200). */
    protected static byte[] get(String token, String path) {
        Request request = new Request.Builder().url("http://" + api.host() + "/B2CApiProd/api/" + path)
                .header("Authorization", "bearer " + token).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return response.code() == 200 ? response.body().bytes() : new byte[0];
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Uploads a file to the user's profile media, as their phone's upload would. */
    protected static void upload(String token, String name, String type, byte[] bytes) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", name, RequestBody.create(MediaType.parse(type), bytes)).build();
        Request request = new Request.Builder().url("http://" + api.host() + "/B2CApiProd/api/UserMedia")
                .header("Authorization", "bearer " + token).post(body).build();
        try (Response response = HTTP.newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"Status\":true"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user with the token asks the other to connect. */
    protected static void ask(String token, String otherId) {
        post(token, "Connects", "{\"Receiver\":\"" + otherId + "\"}");
    }

    /** The user with the token sets the connect status (1 accept, 3 block...) towards the other. */
    protected static void answer(String token, String otherId, int status) {
        post(token, "Connects/SetConnectStatus", "{\"ConnectUserId\":\"" + otherId + "\",\"Status\":" + status + "}");
    }

    /** The stored connect between two users, or null. */
    protected static JsonObject connect(String a, String b) {
        for (var e : api.table("connects")) {
            JsonObject c = e.getAsJsonObject();
            String s = c.get("Sender").getAsString(), r = c.get("Receiver").getAsString();
            if ((s.equals(a) && r.equals(b)) || (s.equals(b) && r.equals(a))) return c;
        }
        return null;
    }

    /** The view under root showing exactly this text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the menu item with this id where the screen's toolbar shows it. */
    protected static void tapMenu(android.app.Activity screen, int itemId) {
        waitFor(() -> screen.getWindow().getDecorView().findViewById(itemId) != null);
        click(screen.getWindow().getDecorView().findViewById(itemId));
    }

    /** Taps the option with this label in the option sheet the fragment manager shows. */
    protected static void pickOption(FragmentManager fragments, String label) {
        waitFor(() -> option(fragments, label) != null);
        click(option(fragments, label));
    }

    private static View option(FragmentManager fragments, String label) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof OptionDialog && f.getView() != null) {
                View found = withText(f.getView(), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the home screen as the launcher would for a signed-in user, and opens a bottom tab. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T openTab(int itemId) {
        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        ((BottomNavigationView) home.findViewById(R.id.bottom_naviagation)).setSelectedItemId(itemId);
        FragmentManager tabs = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        waitFor(() -> tabs.getPrimaryNavigationFragment() != null && tabs.getPrimaryNavigationFragment().getView() != null);
        return (T) tabs.getPrimaryNavigationFragment();
    }

    /** The texts of the views with this id in the list's rows, top to bottom. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** The text of the snackbar the activity shows, or null. */
    protected static String snackbarText(android.app.Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Picks the filter from the Connects tab's menu and waits for its one row. */
    protected static RecyclerView showFilter(FriendRequestFragment tab, String filter, String name) {
        RecyclerView list = tab.getView().findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter() != null);
        tapMenu(tab.requireActivity(), R.id.menu_more);
        pickOption(tab.getParentFragmentManager(), filter);
        waitFor(() -> rowTexts(list, R.id.text_name).equals(List.of(name)));
        return list;
    }
}
