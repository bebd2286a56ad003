package com.b2c.module.events;

import com.b2c.AppTestCase;
import com.b2c.model.user.UserData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** What the event tests share: other people, and their meetings made at the API stand-in as their app would. */
abstract class EventTestCase extends AppTestCase {

    /** Another verified user, signed in on their own phone: the UserData with AuthToken. */
    static JsonObject someone(String name) {
        return api.addVerifiedUser(name, "+91", uniqueMobile(), "secret1");
    }

    /** Calls the API stand-in as that user; the answer's Data. */
    static JsonElement call(JsonObject user, String path, JsonObject body) {
        try {
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://" + api.host() + "/B2CApiProd/api/" + path))
                    .header("Authorization", "Bearer " + user.getAsJsonObject("AuthToken").get("Token").getAsString())
                    .header("Content-Type", "application/json");
            request = body == null ? request.GET() : request.POST(HttpRequest.BodyPublishers.ofString(body.toString()));
            String answer = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
            JsonObject json = new JsonParser().parse(answer).getAsJsonObject();
            if (!json.get("Status").getAsBoolean()) throw new AssertionError(answer);
            return json.get("Data");
        } catch (java.io.IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A meeting tomorrow 10:00-11:00 of the template type (0 MeetIn, 2 No-MeetIn Day, 3 reminder) with the invitees. */
    static JsonObject meeting(JsonObject organiser, String title, int templateType, UserData... invitees) {
        JsonObject body = new JsonObject();
        body.addProperty("Title", title);
        body.addProperty("Description", "Agenda for " + title);
        body.addProperty("MeetInLink", "https://meet.example/" + title.length());
        body.addProperty("EventTemplateType", templateType);
        body.addProperty("StartDate", LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM-dd-yyyy")));
        body.addProperty("StartTime", "10:00");
        body.addProperty("EndTime", "11:00");
        JsonArray list = new JsonArray();
        for (UserData invitee : invitees) {
            JsonObject entry = new JsonObject();
            entry.addProperty("InviteeId", invitee.getId());
            list.add(entry);
        }
        body.add("Invitees", list);
        return call(organiser, "Events", body).getAsJsonObject().getAsJsonObject("Data");
    }

    /** The stored event with this id, as the server keeps it. */
    static JsonObject storedEvent(String id) {
        for (JsonElement e : api.table("events")) if (id.equals(e.getAsJsonObject().get("Id").getAsString())) return e.getAsJsonObject();
        return null;
    }
}
