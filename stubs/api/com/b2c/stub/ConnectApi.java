// Stand-in for the app's own API server (the real server is not part of this repository): connects, their notes and tags.
package com.b2c.stub;

import static com.b2c.stub.ApiServer.msg;
import static com.b2c.stub.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class ConnectApi {
    private ConnectApi() { }

    static void register(ApiServer api) {
        Store st = api.store;

        api.route("POST", "Connects", r -> {
            JsonObject other = need(st.user(s(r.json(), "Receiver")), "User");
            return msg(request(st, r.me(), uid(other)));
        });

        // Status: 1 accept, 2 reject (or remove a connect), 3 block; any other value unblocks
        api.route("POST", "Connects/SetConnectStatus", r -> {
            JsonObject b = r.json();
            String other = uid(need(st.user(s(b, "ConnectUserId", "Receiver", "Reciever")), "User"));
            int status = num(b, -1, "Status");
            JsonObject c = st.connect(r.me(), other);
            String message;
            if (status == REJECTED && c != null && num(c, -1, "Status") == ACCEPTED) { // "Remove Connect"
                set(c, REJECTED, r.me());
                message = st.name(other) + " has been removed from your connects.";
            } else if (status == ACCEPTED || status == REJECTED) {
                if (c == null || num(c, -1, "Status") != PENDING || !r.me().equals(s(c, "Receiver"))) throw err("There is no request from this user.");
                set(c, status, r.me());
                if (status == ACCEPTED) st.notify(other, r.me(), "Connect", st.name(r.me()) + " accepted your connect request", path(r.user));
                message = status == ACCEPTED ? "You are now connected with " + st.name(other) + "." : "The request has been declined.";
            } else if (status == BLOCKED) {
                if (c == null) c = record(st, r.me(), other);
                set(c, BLOCKED, r.me());
                st.calendarShares.remove(r.me() + ">" + other);
                st.calendarShares.remove(other + ">" + r.me());
                message = st.name(other) + " has been blocked.";
            } else {
                if (c == null || num(c, -1, "Status") != BLOCKED || !r.me().equals(s(c, "ActionTakenBy"))) throw err("This user is not blocked by you.");
                st.connects.remove(s(c, "Id"));
                message = st.name(other) + " has been unblocked.";
            }
            return msg(message);
        });

        api.route("POST", "Connects/CancelSentRequest/{}", r -> {
            JsonObject other = need(st.user(r.p(0)), "User");
            JsonObject c = st.connect(r.me(), uid(other));
            if (c == null || num(c, -1, "Status") != PENDING || !r.me().equals(s(c, "Sender"))) throw err("There is no pending request to this user.");
            st.connects.remove(s(c, "Id"));
            return msg("Your request has been cancelled.");
        });

        api.route("GET", "Connects", r -> people(st, r.me(), st.connectIds(r.me()), r.q("searchTerm")));

        // Everything the Connects/Received/Sent/Blocked tabs show; blocks only when made by the caller
        api.route("GET", "Connects/All", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject c : st.connects.values()) {
                String other = r.me().equals(s(c, "Sender")) ? s(c, "Receiver") : r.me().equals(s(c, "Receiver")) ? s(c, "Sender") : null;
                int status = num(c, -1, "Status");
                if (other != null && status != REJECTED && (status != BLOCKED || r.me().equals(s(c, "ActionTakenBy")))) ids.add(other);
            }
            return people(st, r.me(), ids, r.q("searchTerm"));
        });

        api.route("GET", "Connects/Suggestions", r -> ja(suggestions(st, r.me())));

        api.route("GET", "Connects/Mutual/{}", r -> {
            Set<String> ids = st.connectIds(r.me());
            ids.retainAll(st.connectIds(uid(need(st.user(r.p(0)), "User"))));
            return people(st, r.me(), ids, null);
        });

        // What the caller and the connect share: meetings both are in (ActivityType 1, the type the app opens as a MeetIn), tasks between them (2)
        api.route("GET", "Connects/ActivityTracker/{}", r -> {
            String other = uid(need(st.user(r.p(0)), "User"));
            JsonArray out = new JsonArray();
            for (JsonObject e : st.events.values()) {
                if (bool(e, "IsDeleted") || !st.inEvent(e, r.me()) || !st.inEvent(e, other)) continue;
                boolean iOrganise = r.me().equals(s(e, "CreatedBy")), theyOrganise = other.equals(s(e, "CreatedBy"));
                out.add(activity(1, s(e, "EventUrlPath"), s(e, "Title"), iOrganise ? "You invited " + st.name(other) + " to"
                        : theyOrganise ? st.name(other) + " invited you to" : "You and " + st.name(other) + " are in"));
            }
            for (JsonObject t : st.tasks.values()) {
                String by = s(t, "CreatedBy"), to = s(t, "AssignedTo");
                if (r.me().equals(by) && other.equals(to)) out.add(activity(2, s(t, "Id"), s(t, "Title"), "You assigned " + st.name(other)));
                if (other.equals(by) && r.me().equals(to)) out.add(activity(2, s(t, "Id"), s(t, "Title"), st.name(other) + " assigned you"));
            }
            return out;
        });

        // Private notes about a connect: only their writer sees them
        api.route("GET", "Connects/Notes/{}", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> list = new ArrayList<>(st.connectNotes.values());
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject n = list.get(i);
                if (r.me().equals(s(n, "UserId")) && r.p(0).equals(s(n, "ConnectId"))) out.add(n.deepCopy());
            }
            return out;
        });
        api.route("POST", "Connects/Notes/Add", r -> {
            JsonObject b = r.json();
            String other = uid(need(st.user(s(b, "ConnectId")), "Connect"));
            if (s(b, "Notes") == null) throw err("Write a note first.");
            JsonObject n = o("Id", id(), "ConnectId", other, "Notes", s(b, "Notes"), "UserId", r.me(), "CreatedOn", now());
            st.connectNotes.put(s(n, "Id"), n);
            return msg("Your note has been added.", n.deepCopy());
        });
        api.route("POST", "Connects/Notes/Edit", r -> {
            JsonObject b = r.json();
            JsonObject n = EventApi.own(st.connectNotes.get(s(b, "Id")), r.me(), "Note");
            if (s(b, "Notes") == null) throw err("Write a note first.");
            n.addProperty("Notes", s(b, "Notes"));
            n.addProperty("UpdatedOn", now());
            return msg("Your note has been updated.", n.deepCopy());
        });
        api.route("POST", "Connects/Notes/Delete/{}", r -> {
            JsonObject n = EventApi.own(st.connectNotes.get(r.p(0)), r.me(), "Note");
            st.connectNotes.remove(r.p(0));
            return msg("The note has been deleted.", n);
        });

        // Tags the caller puts on people: {Id, TagName, TaggedTo, UserId}
        api.route("GET", "ContactTagging/GetAllTags", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.tags.values()) if (r.me().equals(s(t, "UserId"))) out.add(t.deepCopy());
            return out;
        });
        api.route("POST", "ContactTagging", r -> {
            JsonObject b = r.json();
            String name = s(b, "TagName");
            if (name == null) throw err("Enter a tag.");
            String to = s(b, "TaggedTo");
            if (to != null) to = uid(need(st.user(to), "User"));
            for (JsonObject t : st.tags.values()) {
                if (r.me().equals(s(t, "UserId")) && name.equalsIgnoreCase(s(t, "TagName")) && String.valueOf(to).equals(String.valueOf(s(t, "TaggedTo")))) {
                    return msg("This tag is already there.", t.deepCopy());
                }
            }
            JsonObject t = o("Id", id(), "TagName", name.trim(), "TaggedTo", to, "UserId", r.me());
            st.tags.put(s(t, "Id"), t);
            return msg("The tag has been added.", t.deepCopy());
        });
        api.route("POST", "ContactTagging/Delete/{}", r -> {
            JsonObject t = need(st.tags.get(r.p(0)), "Tag");
            if (!r.me().equals(s(t, "UserId"))) throw err("You can delete only your own tags.");
            st.tags.remove(r.p(0));
            return msg("The tag has been removed.", t);
        });
    }

    /** People to connect with: verified, visible, no request either way; shared fortes/objectives first. */
    static List<JsonObject> suggestions(Store st, String me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            String id = uid(u);
            if (id.equals(me) || !bool(u, "IsAccountVerified") || st.connect(me, id) != null) continue;
            JsonObject set = st.settings.get(id);
            if (set != null && !bool(set, "ProfileVisibility")) continue;
            list.add(st.userView(u, me));
        }
        list.sort(Comparator.comparing((JsonObject v) -> !bool(v, "IsSameForteObjective"))
                .thenComparing(v -> -num(v, 0, "MutualConnectCount")));
        return list;
    }

    /** A connect request from one user to another; answers the message to show. */
    static String request(Store st, String me, String other) {
        if (me.equals(other)) throw err("You cannot connect with yourself.");
        JsonObject c = st.connect(me, other);
        if (c != null) {
            int status = num(c, -1, "Status");
            if (status == ACCEPTED) throw err("You are already connected.");
            if (status == BLOCKED) throw err("You cannot connect with this user.");
            if (status == PENDING && me.equals(s(c, "Sender"))) throw err("Your request is already pending.");
            if (status == PENDING) { // they asked first: this accepts
                set(c, ACCEPTED, me);
                st.notify(other, me, "Connect", st.name(me) + " accepted your connect request", path(st.users.get(me)));
                return "You are now connected with " + st.name(other) + ".";
            }
            st.connects.remove(s(c, "Id")); // declined before: ask again
        }
        record(st, me, other);
        st.notify(other, me, "Connect", st.name(me) + " wants to connect with you", path(st.users.get(me)));
        return "Your request has been sent to " + st.name(other) + ".";
    }

    private static JsonObject record(Store st, String sender, String receiver) {
        JsonObject c = o("Id", id(), "Sender", sender, "Receiver", receiver, "Status", PENDING, "RequestSentOn", now());
        st.connects.put(s(c, "Id"), c);
        return c;
    }

    private static void set(JsonObject c, int status, String by) {
        c.addProperty("Status", status);
        c.addProperty("ActionTakenBy", by);
        c.addProperty("ActionTakenOn", now());
    }

    private static JsonObject activity(int type, String path, String name, String feed) {
        return o("ActivityType", type, "EntityPath", path, "EntityName", name, "ConnectTrackerFeed", feed + " '" + name + "'");
    }

    /** ConnectUserData of the given users whose names match the term, by name. */
    private static JsonArray people(Store st, String me, Iterable<String> ids, String term) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) if (has(st.name(id), term)) list.add(st.connectUser(st.users.get(id), me));
        list.sort(Comparator.comparing(o -> String.valueOf(s(o, "Name")).toLowerCase()));
        return ja(list);
    }
}
