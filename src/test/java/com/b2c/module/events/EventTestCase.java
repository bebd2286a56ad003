package com.b2c.module.events;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.model.user.UserData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** What the event tests share: other people, and their meetings made at the API stand-in as their app would. */
abstract class EventTestCase extends AppTestCase {

    /** Another verified user, signed in on their own phone: the UserData with AuthToken. */
    static JsonObject someone(String name) {
        return api.addVerifiedUser(name, "+91", uniqueMobile(), "secret1");
    }

    /** The signed-in user of this phone as a caller of the API stand-in. */
    static JsonObject caller(UserData user) {
        JsonObject token = new JsonObject();
        token.addProperty("Token", user.getAuthData().getToken());
        JsonObject me = new JsonObject();
        me.addProperty("Id", user.getId());
        me.add("AuthToken", token);
        return me;
    }

    static JsonElement call(JsonObject user, String path, JsonObject body) {
        return call(user.getAsJsonObject("AuthToken").get("Token").getAsString(), body == null ? "GET" : "POST", path, body == null ? null : body.toString());
    }

    /** The organiser adds a file to the meeting, as the add-event screen uploads it (multipart POST UserMedia). */
    static void addMedia(JsonObject organiser, String eventId, String fileName, String contentType, byte[] bytes) {
        String boundary = "----media" + System.nanoTime();
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"EventId\"\r\n\r\n" + eventId + "\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"\r\nContent-Type: " + contentType + "\r\n\r\n";
        body.writeBytes(head.getBytes(StandardCharsets.UTF_8));
        body.writeBytes(bytes);
        body.writeBytes(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create("http://" + api.host() + "/B2CApiProd/api/UserMedia"))
                    .header("Authorization", "Bearer " + organiser.getAsJsonObject("AuthToken").get("Token").getAsString())
                    .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                    .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build();
            String answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            if (!answer.contains("\"Status\":true")) throw new AssertionError(answer);
        } catch (java.io.IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A meeting tomorrow 10:00-11:00 of the template type (0 MeetIn, 2 No-MeetIn Day, 3 reminder) with the invitees. */
    static JsonObject meeting(JsonObject organiser, String title, int templateType, UserData... invitees) {
        return meeting(organiser, title, templateType, LocalDate.now().plusDays(1), "10:00", "11:00", invitees);
    }

    static JsonObject meeting(JsonObject organiser, String title, int templateType, LocalDate day, String from, String to, UserData... invitees) {
        JsonObject body = new JsonObject();
        body.addProperty("Title", title);
        body.addProperty("Description", "Agenda for " + title);
        body.addProperty("MeetInLink", "https://meet.example/" + title.length());
        body.addProperty("EventTemplateType", templateType);
        body.addProperty("StartDate", day.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")));
        body.addProperty("StartTime", from);
        body.addProperty("EndTime", to);
        JsonArray list = new JsonArray();
        for (UserData invitee : invitees) {
            JsonObject entry = new JsonObject();
            entry.addProperty("InviteeId", invitee.getId());
            list.add(entry);
        }
        body.add("Invitees", list);
        return call(organiser, "Events", body).getAsJsonObject().getAsJsonObject("Data");
    }

    /** Waits until the activity shows the text in the view (a detail screen shows the title once the event has come). */
    static void waitForText(Activity activity, int viewId, String text) {
        waitFor(() -> activity.findViewById(viewId) != null && text.equals(((TextView) activity.findViewById(viewId)).getText().toString()));
    }

    /** The first row of the list once it has finished animating a change (the old row leaves then). */
    static View row(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Picks the row with this label in the option or invitee sheet the activity shows. */
    static void pickOption(FragmentActivity activity, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View row = withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), label);
                while (row != null && !row.hasOnClickListeners()) row = (View) row.getParent();
                if (row != null) {
                    click(row);
                    return;
                }
            }
        }
        throw new AssertionError("no option " + label);
    }

    /** Confirms the latest alert dialog with its button. */
    static void confirmDialog(int buttonId) {
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(buttonId));
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the class inside the view. */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The stored event with this id, as the server keeps it. */
    static JsonObject storedEvent(String id) {
        for (JsonElement e : api.table("events")) if (id.equals(e.getAsJsonObject().get("Id").getAsString())) return e.getAsJsonObject();
        return null;
    }
}
