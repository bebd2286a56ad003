// Stand-in for the app's own API server (the real server is not part of this repository): search, news feed, notifications, phonebook.
package com.b2c.stub;

import static com.b2c.stub.ApiServer.msg;
import static com.b2c.stub.Store.*;

import com.b2c.stub.ApiServer.ApiError;
import com.b2c.stub.ApiServer.Part;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.CharacterCodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MiscApi {
    private MiscApi() { }

    // GlobalSearch filters, as the app numbers them
    private static final int COMPANY = 0, EVENT = 1, FORTE = 2, FUNCTION = 3, INDUSTRY = 4, OBJECTIVE = 5, PEOPLE = 6, TASK = 7;
    private static final int PAGE = 10;
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9][0-9 ()./-]{5,}[0-9]");

    static void register(ApiServer api) {
        Store st = api.store;

        api.route("GET", "GlobalSearch", r -> {
            String term = r.q("searchTerm");
            JsonArray out = new JsonArray();
            if (term == null || term.isBlank()) return out;
            String key = term.trim().toLowerCase(Locale.ROOT);
            st.searchTerms.merge(key, 1, Integer::sum);
            for (JsonObject u : st.users.values()) {
                String id = uid(u);
                JsonObject set = st.settings.get(id);
                JsonObject c = st.connect(r.me(), id);
                if (!bool(u, "IsAccountVerified") || (c != null && num(c, -1, "Status") == BLOCKED)) continue;
                if (!id.equals(r.me()) && set != null && !bool(set, "ProfileVisibility") && !st.connected(r.me(), id)) continue;
                int filter = userMatch(u, term);
                if (filter >= 0) {
                    out.add(hit(s(u, "Name"), s(u, "Email"), path(u), st.blobs.containsKey("photo:" + id) ? "photo-" + id : null, filter));
                }
            }
            for (JsonObject e : st.events.values()) {
                if (bool(e, "IsDeleted") || (!st.inEvent(e, r.me()) && num(e, 0, "Type") != 1)) continue;
                if (has(s(e, "Title"), term) || has(s(e, "Description"), term) || has(s(e, "Address"), term)) {
                    String mediaId = null;
                    for (JsonObject m : st.media.values()) if (mediaId == null && s(e, "Id").equals(s(m, "EventId"))) mediaId = s(m, "Id");
                    out.add(hit(s(e, "Title"), null, s(e, "EventUrlPath"), mediaId, EVENT));
                }
            }
            // a task's UrlPath is its meeting's (the app opens that meeting), none for a task of its own
            for (JsonObject t : st.tasks.values()) {
                if (!TaskApi.canSee(st, t, r.me()) || !has(s(t, "Title"), term)) continue;
                JsonObject e = st.events.get(String.valueOf(TaskApi.eventOf(st, t)));
                out.add(hit(s(t, "Title"), null, e == null ? null : s(e, "EventUrlPath"), null, TASK));
            }
            return out;
        });

        api.route("GET", "GlobalSearch/PopularSearchTerm", r -> {
            List<Map.Entry<String, Integer>> terms = new ArrayList<>(st.searchTerms.entrySet());
            terms.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.min(10, terms.size()); i++) out.add(o("Name", terms.get(i).getKey()));
            return out;
        });

        // Pages of PAGE notifications, newest first, the same update from several people on one entity grouped in one row
        // (ClubbedUserData); page 0 also carries people and meetings to join. An empty page ends paging.
        api.route("GET", "NewsFeed/{}", r -> {
            int page = Integer.parseInt(r.p(0));
            JsonArray out = new JsonArray();
            if (page < 0) return out;
            if (page == 0) {
                JsonArray people = new JsonArray(), events = new JsonArray();
                ConnectApi.suggestions(st, r.me()).stream().limit(5).forEach(people::add);
                EventApi.suggestions(st, r.me()).stream().limit(5).forEach(e -> events.add(EventApi.view(st, e, r.me())));
                if (people.size() > 0) out.add(feed("ConnectSuggestions", "ConnectDatas", people));
                if (events.size() > 0) out.add(feed("EventSuggestions", "EventDatas", events));
            }
            List<JsonObject> all = clubbed(mine(st, r.me()));
            for (int i = page * PAGE; i < Math.min(all.size(), (page + 1) * PAGE); i++) out.add(feed("NewsFeeds", "Notifications", all.get(i)));
            return out;
        });

        // The QR code's vCard: a registered user's card sends them a connect request (Data 2); any other card is for the phonebook (Data 1).
        api.route("POST", "PhonebookContact/AddVCardContact", r -> {
            String text = r.text().trim();
            if (text.startsWith("\"")) text = ApiServer.parse(text).getAsString();
            JsonObject card = vcard(text);
            if (s(card, "Name") == null && card.getAsJsonArray("ContactItems").size() == 0) throw err("This code does not hold a contact card.");
            save(st, r.me(), card, "vCard");
            for (JsonElement item : card.getAsJsonArray("ContactItems")) {
                JsonObject u = "Telephone".equals(s(item.getAsJsonObject(), "ItemTypeText")) ? st.userByMobile(s(item.getAsJsonObject(), "Item")) : null;
                if (u == null || uid(u).equals(r.me())) continue;
                String message;
                try {
                    message = ConnectApi.request(st, r.me(), uid(u));
                } catch (ApiError e) {
                    message = e.getMessage();
                }
                return msg(message, new JsonPrimitive(2));
            }
            return msg("Save " + (s(card, "Name") == null ? "the contact" : s(card, "Name")) + " to your phonebook.", new JsonPrimitive(1));
        });

        // There is no OCR here: a text upload (a typed card, or a vCard) is read line by line; an image gives an empty contact.
        api.route("POST", "PhonebookContact/GetContactFromFromImage", r -> {
            Part file = r.files().isEmpty() ? null : r.files().get(0);
            for (Part p : r.files()) if (p.name.equals("file")) file = p;
            if (file == null) throw err("Choose a picture of the card.");
            String text = utf8(file.data);
            JsonObject card = text == null ? empty() : text.toUpperCase(Locale.ROOT).contains("BEGIN:VCARD") ? vcard(text) : typed(text);
            save(st, r.me(), card, "card");
            return card;
        });
    }

    private static List<JsonObject> mine(Store st, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = st.notifications.size() - 1; i >= 0; i--) if (me.equals(s(st.notifications.get(i), "_to"))) out.add(st.notifications.get(i));
        return out;
    }

    /**
     * Notifications (newest first) with the same update on the same entity from different people made one: the newest's text
     * with "(+N more)", and all of them, newest first, in ClubbedUserData.
     */
    private static List<JsonObject> clubbed(List<JsonObject> notifications) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject n : notifications) {
            JsonObject who = obj(n, "UserNotificationData");
            String name = who == null ? null : s(who, "Name"), text = String.valueOf(s(n, "NotificationFeed"));
            String update = name != null && text.startsWith(name) ? text.substring(name.length()) : text;
            String key = s(n, "Category") + "|" + s(n, "EntityUrlPath") + "|" + update;
            JsonObject row = groups.get(key);
            if (row == null) {
                row = out(n);
                row.add("ClubbedUserData", ja(new ArrayList<>(List.of(who == null ? new JsonObject() : who.deepCopy()))));
                groups.put(key, row);
            } else if (who != null && !row.getAsJsonArray("ClubbedUserData").contains(who)) {
                row.getAsJsonArray("ClubbedUserData").add(who.deepCopy());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : groups.values()) {
            JsonArray people = row.getAsJsonArray("ClubbedUserData");
            if (people.size() < 2) row.add("ClubbedUserData", JsonNull.INSTANCE);
            else row.addProperty("NotificationFeed", s(row, "NotificationFeed") + " (+" + (people.size() - 1) + " more)");
            out.add(row);
        }
        return out;
    }

    private static JsonObject feed(String key, String member, JsonElement value) { return o("Key", key, member, value); }

    /** The GlobalSearch filter the user matches on (-1 none): name or email, then company, fortes... */
    private static int userMatch(JsonObject u, String term) {
        if (has(s(u, "Name"), term) || has(s(u, "Email"), term)) return PEOPLE;
        JsonObject p = u.getAsJsonObject("Profile");
        int[] filters = {COMPANY, INDUSTRY, FUNCTION};
        String[] keys = {"Company", "Industry", "Function"};
        for (int i = 0; i < keys.length; i++) if (obj(p, keys[i]) != null && has(s(obj(p, keys[i]), "Name"), term)) return filters[i];
        for (JsonElement e : p.getAsJsonArray("Fortes")) if (has(s(e.getAsJsonObject(), "Name"), term)) return FORTE;
        for (JsonElement e : p.getAsJsonArray("Objectives")) if (has(s(e.getAsJsonObject(), "Name"), term)) return OBJECTIVE;
        return -1;
    }

    private static JsonObject hit(String name, String email, String urlPath, String mediaPath, int filter) {
        return o("Name", name, "Email", email, "UrlPath", urlPath, "MediaPath", mediaPath, "SearchFilter", filter);
    }

    private static JsonObject empty() { return o("Name", null, "Company", null, "ContactItems", new JsonArray()); }

    private static void item(JsonObject card, String type, String value) {
        card.getAsJsonArray("ContactItems").add(o("ItemTypeText", type, "Item", value.trim()));
    }

    /** {Name, Company, ContactItems[{ItemTypeText: Telephone|Email, Item}]} from a vCard's FN/N, ORG, TEL, EMAIL lines. */
    static JsonObject vcard(String text) {
        JsonObject card = empty();
        String n = null;
        for (String line : text.replaceAll("\r?\n[ \t]", "").split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).toUpperCase(Locale.ROOT).split(";")[0], value = line.substring(colon + 1).trim();
            if (value.isEmpty()) continue;
            switch (key) {
                case "FN" -> card.addProperty("Name", value);
                case "N" -> { // family;given;... -> given family
                    String[] parts = value.split(";");
                    n = ((parts.length > 1 ? parts[1] : "") + " " + parts[0]).trim();
                }
                case "ORG" -> card.addProperty("Company", value.replace(";", " ").trim());
                case "TEL" -> item(card, "Telephone", value.replaceFirst("(?i)^tel:", ""));
                case "EMAIL" -> item(card, "Email", value);
                default -> { }
            }
        }
        if (s(card, "Name") == null && n != null && !n.isEmpty()) card.addProperty("Name", n);
        return card;
    }

    /** A typed card: "Name:" and "Company:" lines, and any phone numbers and email addresses in the text. */
    private static JsonObject typed(String text) {
        JsonObject card = empty();
        for (String line : text.split("\r?\n")) {
            String l = line.trim(), lower = l.toLowerCase(Locale.ROOT);
            if (lower.startsWith("name:")) card.addProperty("Name", l.substring(5).trim());
            else if (lower.startsWith("company:")) card.addProperty("Company", l.substring(8).trim());
            else {
                Matcher m = EMAIL.matcher(l);
                boolean mail = false;
                while (m.find()) { item(card, "Email", m.group()); mail = true; }
                if (mail) continue;
                Matcher p = PHONE.matcher(l);
                while (p.find()) item(card, "Telephone", p.group());
            }
        }
        return card;
    }

    private static String utf8(byte[] b) {
        for (byte x : b) if (x == 0) return null;
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b)).toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    private static void save(Store st, String me, JsonObject card, String source) {
        JsonObject c = card.deepCopy();
        for (String[] kv : new String[][]{{"Id", id()}, {"UserId", me}, {"Source", source}, {"CreatedOn", now()}}) c.addProperty(kv[0], kv[1]);
        st.contacts.add(c);
    }
}
