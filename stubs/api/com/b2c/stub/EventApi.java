// Stand-in for the app's own API server (the real server is not part of this repository): events, invitees, notes, tracker, calendar sharing.
package com.b2c.stub;

import static com.b2c.stub.ApiServer.msg;
import static com.b2c.stub.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EventApi {
    private EventApi() { }

    static final Pattern MENTION = Pattern.compile("<username:([^,<>]*), id:([^<>]*)>");
    /** Colour per EventTemplateType: 0 meeting, 1 public, 2 no-meeting day, 3 reminder. */
    private static final String[] TEMPLATE_COLORS = {"#3F51B5", "#4CAF50", "#F44336", "#FF9800"};
    private static final String[] RSVP_TEXT = {"NoResponse", "Interested", "Going", "Not Going"};

    static void register(ApiServer api) {
        Store st = api.store;

        api.route("POST", "Events", r -> msg("Your meeting has been created.", view(st, create(st, r.json(), r.me()), r.me())));
        api.route("POST", "Events/Edit", r -> msg("Your meeting has been updated.", view(st, edit(st, r.json(), r.me()), r.me())));
        api.route("GET", "v2/Event", r -> list(st, mine(st, r.me()), r.me()));
        // Another user's calendar, as they see it: only when they shared it with the caller or made it public
        api.route("GET", "v2/Event/{}", r -> {
            String owner = uid(need(st.user(r.p(0)), "User"));
            if (!owner.equals(r.me()) && !st.calendarShares.contains(owner + ">" + r.me()) && st.calendarShareType.getOrDefault(owner, 0) != 1) {
                throw err("This calendar is not shared with you.");
            }
            return list(st, mine(st, owner), owner);
        });
        api.route("GET", "Events/Suggestions", r -> list(st, suggestions(st, r.me()), r.me()));
        api.route("GET", "Events/{}", r -> view(st, visible(st, r.p(0), r.me()), r.me()));
        api.route("GET", "Events/Status/{}", r -> view(st, visible(st, r.p(0), r.me()), r.me()));

        // RSVPResponse: 1 interested, 2 going, 3 not going; answering a public meeting joins it
        api.route("POST", "Events/RsvpResponse", r -> {
            JsonObject b = r.json(), e = visible(st, s(b, "EventId"), r.me());
            int answer = num(b, -1, "RSVPResponse");
            if (answer < 1 || answer > 3) throw err("Choose Going, Interested or Not Going.");
            if (r.me().equals(s(e, "CreatedBy"))) throw err("This is your own meeting.");
            JsonObject inv = st.invitee(e, r.me());
            if (inv == null) { // joining a public meeting
                inv = invitee(r.me(), s(r.user, "Name"), s(r.user, "Mobile"));
                e.getAsJsonArray("_invitees").add(inv);
            }
            inv.addProperty("RSVPResponse", answer);
            String text = s(r.user, "Name") + new String[]{"", " is interested in '", " is going to '", " is not going to '"}[answer] + s(e, "Title") + "'";
            st.track(s(e, "Id"), r.me(), text);
            st.notify(s(e, "CreatedBy"), r.me(), "Event", text, s(e, "EventUrlPath"));
            return msg("Your response has been saved.", view(st, e, r.me()));
        });

        api.route("POST", "Events/delete/{}", r -> {
            JsonObject e = need(st.event(r.p(0)), "Meeting");
            if (!r.me().equals(s(e, "CreatedBy"))) throw err("Only the organiser can delete this meeting.");
            if (bool(e, "IsDeleted")) throw err("This meeting has been deleted.");
            e.addProperty("IsDeleted", true);
            String text = s(r.user, "Name") + " cancelled '" + s(e, "Title") + "'";
            st.track(s(e, "Id"), r.me(), text);
            for (JsonElement x : e.getAsJsonArray("_invitees")) st.notify(s(x.getAsJsonObject(), "InviteeId"), r.me(), "Event", text, s(e, "EventUrlPath"));
            return msg("The meeting has been deleted.", view(st, e, r.me()));
        });

        // Who of the caller and the invitees already has a meeting in the slot; Message null = all free
        api.route("POST", "Events/SlotStatus", r -> {
            JsonObject b = r.json();
            LocalDateTime[] slot = interval(b);
            if (slot == null) throw err("Choose a start date.");
            Set<String> people = new LinkedHashSet<>(List.of(r.me()));
            JsonArray inv = arr(b, "Invitees");
            if (inv != null) for (JsonElement x : inv) if (registered(st, x) != null) people.add(uid(registered(st, x)));
            JsonArray busy = new JsonArray();
            boolean others = false;
            for (String p : people) {
                if (!busy(st, p, s(b, "EventId"), slot)) continue;
                busy.add(st.userView(st.users.get(p), r.me()));
                others |= !p.equals(r.me());
            }
            JsonObject data = o("EventId", s(b, "EventId"), "StartDate", dateOut(slot[0].toLocalDate()), "EndDate", dateOut(slot[1].toLocalDate()),
                    "StartTime", timeOut(slot[0].toLocalTime()), "EndTime", timeOut(slot[1].toLocalTime()), "ConflictsUsers", busy);
            return msg(busy.size() == 0 ? null : others ? "One or more users doesn't have this time slot free. Please try selecting another one."
                    : "You don't have this time slot free. Please try selecting another one.", data);
        });

        // The meeting's invitees (with their answers), then the caller's other connects; any unknown id ("temp") gives connects only
        api.route("GET", "Events/InviteesWithConnect/{}", r -> {
            JsonObject e = st.event(r.p(0));
            JsonArray out = new JsonArray();
            Set<String> done = new HashSet<>();
            if (e != null && st.inEvent(e, r.me())) for (JsonObject x : invitees(st, e, r.me())) { out.add(x); done.add(String.valueOf(s(x, "UserId"))); }
            for (String c : st.connectIds(r.me())) if (!done.contains(c)) out.add(st.connectUser(st.users.get(c), r.me()));
            return out;
        });

        // People to mention in a note (organiser and registered invitees), filtered by the "searchTerm" header
        api.route("GET", "Events/InviteesWithOrganiser/{}", r -> {
            JsonObject e = visible(st, r.p(0), r.me());
            List<String> ids = new ArrayList<>(List.of(s(e, "CreatedBy")));
            for (JsonElement x : e.getAsJsonArray("_invitees")) if (s(x.getAsJsonObject(), "InviteeId") != null) ids.add(s(x.getAsJsonObject(), "InviteeId"));
            JsonArray out = new JsonArray();
            for (String id : ids) {
                JsonObject u = st.users.get(id);
                if (has(s(u, "Name"), r.header("searchTerm"))) out.add(o("Id", id, "Name", s(u, "Name"), "Profile", out(u.getAsJsonObject("Profile"))));
            }
            return out;
        });

        api.route("GET", "Tracker/Event/{}", r -> {
            JsonObject e = visible(st, r.p(0), r.me());
            JsonArray out = new JsonArray();
            for (int i = st.tracker.size() - 1; i >= 0; i--) if (s(e, "Id").equals(s(st.tracker.get(i), "EventId"))) out.add(st.tracker.get(i).deepCopy());
            return out;
        });

        // Notes: NotesType 0 = private (the writer only), 1 = public (everyone in the meeting)
        api.route("GET", "Events/Notes/{}", r -> {
            JsonObject e = visible(st, r.p(0), r.me());
            JsonArray out = new JsonArray();
            for (JsonObject n : st.notes.values()) {
                if (s(e, "Id").equals(s(n, "EventId")) && (r.me().equals(s(n, "UserId")) || num(n, 0, "NotesType") == 1)) out.add(n.deepCopy());
            }
            return out;
        });
        api.route("POST", "Events/Notes", r -> {
            JsonObject b = r.json(), e = visible(st, s(b, "EventId"), r.me());
            if (s(b, "Comments") == null) throw err("Write a note first.");
            JsonObject n = o("Id", id(), "EventId", s(e, "Id"), "Comments", s(b, "Comments"), "NotesType", num(b, 0, "NotesType"),
                    "UserId", r.me(), "NotesCreatedUser", s(r.user, "Name"), "CreatedOn", now());
            st.notes.put(s(n, "Id"), n);
            st.track(s(e, "Id"), r.me(), s(r.user, "Name") + " added a note");
            mentions(st, s(b, "Comments"), r.me(), "Event", s(e, "EventUrlPath"), " mentioned you in a note on '" + s(e, "Title") + "'");
            return n.deepCopy();
        });
        api.route("POST", "Events/Notes/Edit", r -> {
            JsonObject b = r.json(), n = own(st.notes.get(s(b, "Id")), r.me(), "Note");
            if (s(b, "Comments") != null) n.addProperty("Comments", s(b, "Comments"));
            if (get(b, "NotesType") != null) n.addProperty("NotesType", num(b, 0, "NotesType"));
            n.addProperty("UpdatedOn", now());
            return msg("Your note has been updated.", n.deepCopy());
        });
        api.route("POST", "Events/Notes/Delete/{}", r -> {
            own(st.notes.get(r.p(0)), r.me(), "Note");
            return msg("The note has been deleted.", st.notes.remove(r.p(0)));
        });

        // Calendar sharing: CalendarShare/1 public, /0 private; or with chosen connects (CalendarShareStatus 1 share / 0 stop)
        api.route("POST", "CalendarShare/{}", r -> {
            int type = Integer.parseInt(r.p(0));
            st.calendarShareType.put(r.me(), type);
            return msg(type == 1 ? "Your calendar is now public." : "Your calendar is now private.");
        });
        api.route("POST", "CalendarShare/Url/{}", r -> {
            JsonObject u = need(st.user(r.p(0)), "User");
            String base = st.baseUrl + "CalendarShare/";
            return o("UserId", uid(u), "ProfileUrlPath", path(u), "CalendarBaseUrl", base, "CalendarShareUrl", base + path(u));
        });
        // Status 1 sends every connect it is to be shared with (the app lists the current ones ticked): the others stop
        api.route("POST", "CalendarShare", r -> {
            JsonObject b = r.json();
            JsonArray to = arr(b, "ConnectUserIds");
            Set<String> ids = new HashSet<>();
            if (to != null) for (JsonElement x : to) ids.add(x.getAsString());
            boolean share = num(b, 1, "CalendarShareStatus") != 0;
            for (String other : ids) if (!st.connected(r.me(), other)) throw err("You can share your calendar with your connects only.");
            if (share) st.calendarShares.removeIf(k -> k.startsWith(r.me() + ">") && !ids.contains(k.substring(r.me().length() + 1)));
            for (String other : ids) {
                if (!share) st.calendarShares.remove(r.me() + ">" + other);
                else if (st.calendarShares.add(r.me() + ">" + other)) {
                    st.notify(other, r.me(), "UserProfile", s(r.user, "Name") + " shared their calendar with you", path(r.user));
                }
            }
            return msg(share && !ids.isEmpty() ? "Your calendar has been shared." : "Your calendar is no longer shared.");
        });
    }

    // ---- building and reading events ----

    static JsonObject create(Store st, JsonObject b, String me) {
        String id = id();
        JsonObject e = o("Id", id, "CreatedBy", me, "CreatedOn", now(), "IsDeleted", false, "_invitees", new JsonArray());
        apply(st, e, b, me);
        e.addProperty("EventUrlPath", slug(s(e, "Title") == null ? "meeting" : s(e, "Title")));
        JsonObject parent = st.event(s(b, "ParentId"));
        if (parent != null && st.inEvent(parent, me)) { // a follow-up
            e.addProperty("ParentId", s(parent, "Id"));
            parent.addProperty("ChildId", id);
        }
        JsonArray include = arr(b, "IdsIncludeForAddition");
        if (include != null) for (JsonElement x : include) { // existing media copied onto the new meeting
            JsonObject m = st.media.get(x.getAsString());
            if (m == null) continue;
            String mid = id();
            JsonObject c = m.deepCopy();
            for (String[] kv : new String[][]{{"Id", mid}, {"Path", mid}, {"EventId", id}}) c.addProperty(kv[0], kv[1]);
            st.media.put(mid, c);
            st.blobs.put(mid, st.blobs.get(s(m, "Id")));
        }
        st.events.put(id, e);
        st.track(id, me, st.name(me) + " created '" + s(e, "Title") + "'");
        for (JsonElement x : e.getAsJsonArray("_invitees")) {
            st.notify(s(x.getAsJsonObject(), "InviteeId"), me, "Event", st.name(me) + " invited you to '" + s(e, "Title") + "'", s(e, "EventUrlPath"));
        }
        return e;
    }

    static JsonObject edit(Store st, JsonObject b, String me) {
        JsonObject e = need(st.event(s(b, "Id")), "Meeting");
        if (!me.equals(s(e, "CreatedBy"))) throw err("Only the organiser can edit this meeting.");
        if (bool(e, "IsDeleted")) throw err("This meeting has been deleted.");
        Set<String> before = new HashSet<>();
        for (JsonElement x : e.getAsJsonArray("_invitees")) before.add(s(x.getAsJsonObject(), "InviteeId"));
        apply(st, e, b, me);
        e.addProperty("UpdatedOn", now());
        JsonArray keep = arr(b, "IdsExcludeForDeletion");
        if (keep != null) { // meeting media not listed are deleted
            Set<String> ids = new HashSet<>();
            for (JsonElement x : keep) ids.add(x.getAsString());
            st.media.values().removeIf(m -> s(e, "Id").equals(s(m, "EventId")) && !ids.contains(s(m, "Id")));
        }
        st.track(s(e, "Id"), me, st.name(me) + " updated '" + s(e, "Title") + "'");
        for (JsonElement x : e.getAsJsonArray("_invitees")) {
            String to = s(x.getAsJsonObject(), "InviteeId");
            st.notify(to, me, "Event", st.name(me) + (before.contains(to) ? " updated '" : " invited you to '") + s(e, "Title") + "'", s(e, "EventUrlPath"));
        }
        return e;
    }

    /** Copies the EventData fields sent; Invitees (and InviteesByMobile) replace the list, keeping answers already given. */
    private static void apply(Store st, JsonObject e, JsonObject b, String me) {
        for (String k : new String[]{"Title", "Description", "Address", "MeetInLink", "Notes"}) if (get(b, k) != null) e.addProperty(k, s(b, k));
        for (String k : new String[]{"Lat", "Lng"}) if (get(b, k) != null) e.add(k, get(b, k).deepCopy());
        for (String k : new String[]{"Type", "NotifyMe", "EventTemplateType"}) if (get(b, k) != null || e.get(k) == null) e.addProperty(k, num(b, num(e, 0, k), k));
        if (arr(b, "Tags") != null || e.get("Tags") == null) e.add("Tags", arr(b, "Tags") != null ? arr(b, "Tags").deepCopy() : new JsonArray());
        LocalDate start = date(s(b, "StartDate")), end = date(s(b, "EndDate"));
        if (start != null) e.addProperty("StartDate", dateOut(start));
        if (end != null || start != null) e.addProperty("EndDate", dateOut(end != null ? end : start));
        for (String k : new String[]{"StartTime", "EndTime"}) if (s(b, k) != null) e.addProperty(k, timeOut(time(s(b, k))));
        if (s(e, "StartDate") == null) throw err("Choose a start date.");
        LocalDateTime[] slot = interval(e);
        if (slot[1].isBefore(slot[0])) throw err("The meeting must end after it starts.");
        if (arr(b, "Invitees") == null && arr(b, "InviteesByMobile") == null) return;
        List<JsonElement> all = new ArrayList<>();
        for (String k : new String[]{"Invitees", "InviteesByMobile"}) if (arr(b, k) != null) arr(b, k).forEach(all::add);
        JsonArray old = e.getAsJsonArray("_invitees"), now = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement x : all) {
            JsonObject u = registered(st, x), entry = x.isJsonObject() ? x.getAsJsonObject() : o("Mobile", x.getAsString());
            String key = u != null ? uid(u) : digits(s(entry, "Mobile"));
            if (key.isEmpty() || me.equals(key) || !seen.add(key)) continue;
            JsonObject rec = null;
            for (JsonElement y : old) if (key.equals(s(y.getAsJsonObject(), "InviteeId")) || key.equals(s(y.getAsJsonObject(), "Mobile"))) rec = y.getAsJsonObject();
            now.add(rec != null ? rec : u != null ? invitee(uid(u), s(u, "Name"), s(u, "Mobile")) : invitee(null, s(entry, "Name"), key));
        }
        e.add("_invitees", now);
    }

    /** The user an invitee entry names: by InviteeId/UserId, else by mobile number. */
    private static JsonObject registered(Store st, JsonElement x) {
        if (x.isJsonPrimitive()) return st.userByMobile(x.getAsString());
        JsonObject o = x.isJsonObject() ? x.getAsJsonObject() : null;
        if (o == null) return null;
        JsonObject u = st.users.get(String.valueOf(s(o, "InviteeId")));
        if (u == null) u = st.users.get(String.valueOf(s(o, "UserId")));
        return u != null ? u : st.userByMobile(s(o, "Mobile"));
    }

    private static JsonObject invitee(String userId, String name, String mobile) {
        return o("Id", id(), "InviteeId", userId, "Name", name, "Mobile", mobile, "RSVPResponse", 0);
    }

    /** Start and end; no start time = from midnight, no end time = to the end of the day. */
    static LocalDateTime[] interval(JsonObject o) {
        LocalDate sd = date(s(o, "StartDate")), ed = date(s(o, "EndDate"));
        LocalTime stt = time(s(o, "StartTime")), et = time(s(o, "EndTime"));
        if (sd == null) return null;
        return new LocalDateTime[]{sd.atTime(stt == null ? LocalTime.MIN : stt), (ed == null ? sd : ed).atTime(et == null ? LocalTime.of(23, 59, 59) : et)};
    }

    /** Whether the user has a meeting (organising, or invited and not declined) overlapping the slot. */
    private static boolean busy(Store st, String userId, String exceptId, LocalDateTime[] slot) {
        for (JsonObject e : st.events.values()) {
            if (bool(e, "IsDeleted") || s(e, "Id").equals(exceptId)) continue;
            JsonObject inv = st.invitee(e, userId);
            if (!userId.equals(s(e, "CreatedBy")) && (inv == null || num(inv, 0, "RSVPResponse") == NOT_GOING)) continue;
            LocalDateTime[] t = interval(e);
            if (t[0].isBefore(slot[1]) && slot[0].isBefore(t[1])) return true;
        }
        return false;
    }

    /** The user's meetings (organised or invited to), by start. */
    static List<JsonObject> mine(Store st, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.events.values()) if (!bool(e, "IsDeleted") && st.inEvent(e, userId)) out.add(e);
        out.sort(Comparator.comparing(e -> interval(e)[0]));
        return out;
    }

    /** Public meetings not over yet that the user is not in. */
    static List<JsonObject> suggestions(Store st, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.events.values()) {
            if (!bool(e, "IsDeleted") && num(e, 0, "Type") == 1 && !st.inEvent(e, me) && !interval(e)[1].isBefore(LocalDateTime.now())) out.add(e);
        }
        out.sort(Comparator.comparing(e -> interval(e)[0]));
        return out;
    }

    static JsonArray list(Store st, List<JsonObject> events, String viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject e : events) a.add(view(st, e, viewer));
        return a;
    }

    /** The event if the viewer may see it: organiser, invitee, or a public meeting. */
    static JsonObject visible(Store st, String idOrPath, String viewer) {
        JsonObject e = need(st.event(idOrPath), "Meeting");
        if (!st.inEvent(e, viewer) && num(e, 0, "Type") != 1) throw err("This meeting is private.");
        if (bool(e, "IsDeleted")) throw err("This meeting has been deleted.");
        return e;
    }

    /** The invitees as ConnectUserData (a phone contact who is not a user has no InviteeId). */
    static List<JsonObject> invitees(Store st, JsonObject e, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray("_invitees")) {
            JsonObject rec = x.getAsJsonObject(), u = st.users.get(String.valueOf(s(rec, "InviteeId")));
            JsonObject v = u != null ? st.connectUser(u, viewer) : o("Name", s(rec, "Name"), "Mobile", s(rec, "Mobile"));
            int rsvp = num(rec, 0, "RSVPResponse");
            for (Object[] kv : new Object[][]{{"Id", s(rec, "Id")}, {"InviteeId", s(rec, "InviteeId")}, {"EventId", s(e, "Id")},
                    {"RSVPResponse", rsvp}, {"RSVPResponseText", RSVP_TEXT[rsvp]}}) put(v, (String) kv[0], kv[1]);
            out.add(v);
        }
        return out;
    }

    /** The EventData the app reads. */
    static JsonObject view(Store st, JsonObject e, String viewer) {
        String id = s(e, "Id"), organiser = s(e, "CreatedBy");
        JsonObject v = out(e), mine = st.invitee(e, viewer);
        List<JsonObject> inv = invitees(st, e, viewer);
        JsonArray media = new JsonArray();
        for (JsonObject m : st.media.values()) if (id.equals(s(m, "EventId"))) media.add(out(m));
        boolean anyTask = false;
        for (JsonObject t : st.tasks.values()) anyTask |= id.equals(TaskApi.eventOf(st, t));
        for (Object[] kv : new Object[][]{{"UserId", organiser}, {"Organiser", st.brief(organiser)}, {"Invitees", ja(inv)},
                {"GoingCount", inv.stream().filter(x -> num(x, 0, "RSVPResponse") == GOING).count()},
                {"InterestedCount", inv.stream().filter(x -> num(x, 0, "RSVPResponse") == INTERESTED).count()},
                {"EventMedia", media}, {"EventBaseUrl", st.baseUrl + "Events/"}, {"IsAnyTask", anyTask},
                {"EventTemplateTypeColor", TEMPLATE_COLORS[Math.max(0, Math.min(3, num(e, 0, "EventTemplateType")))]},
                {"UserEventType", viewer.equals(organiser) ? CREATED : mine != null && num(mine, 0, "RSVPResponse") != 0 ? INVITED : AWAITING}}) {
            put(v, (String) kv[0], kv[1]);
        }
        for (String rel : new String[]{"Parent", "Child"}) {
            JsonObject other = st.events.get(String.valueOf(s(e, rel + "Id")));
            put(v, rel + "EventUrlPath", other == null ? null : s(other, "EventUrlPath"));
            v.addProperty(rel + "EventIsDeleted", other != null && bool(other, "IsDeleted"));
        }
        return v;
    }

    static JsonObject own(JsonObject o, String me, String what) {
        if (!me.equals(s(need(o, what), "UserId"))) throw err("You can change only your own " + what.toLowerCase() + "s.");
        return o;
    }

    /** Notifies the users mentioned as <username:Name, id:ProfileUrlPath> in a text (the app writes the profile path; a user id works too). */
    static void mentions(Store st, String text, String me, String category, String path, String what) {
        Matcher m = MENTION.matcher(String.valueOf(text));
        while (m.find()) {
            JsonObject u = st.user(m.group(2).trim());
            if (u != null) st.notify(uid(u), me, category, st.name(me) + what, path);
        }
    }
}
