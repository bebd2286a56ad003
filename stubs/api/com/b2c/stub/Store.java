// Stand-in for the app's own API server (the real server is not part of this repository): its in-memory state.
package com.b2c.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the stand-in knows, as JSON objects keyed by id. Members starting with "_" are private
 * (password hash, invitee records...) and never leave the server. Callers hold the lock on this object.
 */
final class Store {
    // connect Status, and RequestType from the viewer's side, as the app's models read them
    static final int PENDING = 0, ACCEPTED = 1, REJECTED = 2, BLOCKED = 3;
    static final int RECEIVED = 0, SENT = 1, NONE = 2, SELF = 3;
    // RSVPEnum, UserEventTypeEnum, TaskStatusEnum
    static final int INTERESTED = 1, GOING = 2, NOT_GOING = 3;
    static final int CREATED = 1, INVITED = 2, AWAITING = 4;
    static final int TASK_TODO = 1, TASK_COMPLETED = 2;

    static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    String baseUrl = "";
    boolean planPaid, planExpiringToday;

    final Map<String, JsonObject> users = new LinkedHashMap<>(), media = new LinkedHashMap<>(), events = new LinkedHashMap<>(),
            notes = new LinkedHashMap<>(), checklists = new LinkedHashMap<>(), tasks = new LinkedHashMap<>(),
            comments = new LinkedHashMap<>(), connects = new LinkedHashMap<>(), connectNotes = new LinkedHashMap<>(),
            tags = new LinkedHashMap<>(), settings = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // bearer token -> user id
    final Map<String, String> otps = new HashMap<>();            // mobile -> last OTP
    final Map<String, LocalDateTime> otpExpiry = new HashMap<>(); // null once used
    final Map<String, String> emailCodes = new HashMap<>();      // verification-mail code -> user id
    final Map<String, String> oneTimeTokens = new HashMap<>();   // web-view token -> user id
    final Map<String, byte[]> blobs = new HashMap<>();           // "photo:<userId>" or a media id -> bytes
    final Map<String, JsonArray> lists = new HashMap<>();        // Fortes, Objectives, Company, Industry, Function
    final Map<String, Integer> calendarShareType = new HashMap<>(); // user id -> 1 public / 0 private
    final Set<String> calendarShares = new HashSet<>();          // "owner>viewer"
    final Map<String, Integer> searchTerms = new LinkedHashMap<>();
    final List<JsonObject> tracker = new ArrayList<>(), feedback = new ArrayList<>(), contacts = new ArrayList<>(),
            notifications = new ArrayList<>();

    Store() {
        seed("Fortes", 1, "Leadership", "Public Speaking", "Software Development", "Design", "Marketing", "Sales",
                "Finance", "Data Analysis", "Writing", "Negotiation", "Project Management", "Photography");
        seed("Objectives", 1, "Find a Mentor", "Mentor Others", "Hire Talent", "Find a Job", "Find Investors",
                "Find Co-founders", "Grow My Network", "Find Clients", "Learn New Skills", "Collaborate on Projects");
        seed("Company", 0, "Acme Corporation", "Globex", "Initech", "Umbrella Industries", "Stark Works");
        seed("Industry", 0, "Information Technology", "Banking", "Healthcare", "Education", "Manufacturing",
                "Retail", "Media", "Telecommunications", "Real Estate", "Consulting");
        seed("Function", 0, "Engineering", "Operations", "Human Resources", "Marketing", "Sales", "Finance",
                "Product Management", "Customer Support", "Legal", "Research");
    }

    /** Type 1 marks a forte or objective item (the app's lists draw type 0 as a header); 0: no Type member. */
    private void seed(String list, int type, String... names) {
        JsonArray a = new JsonArray();
        for (String n : names) a.add(type > 0 ? o("Id", id(), "Name", n, "Type", type) : o("Id", id(), "Name", n));
        lists.put(list, a);
    }

    // ---- small helpers ----

    /** A JSON object from key, value pairs (String, Number, Boolean, JsonElement or null). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, JsonNull.INSTANCE);
        else if (v instanceof JsonElement e) o.add(k, e);
        else if (v instanceof Number n) o.addProperty(k, n);
        else if (v instanceof Boolean b) o.addProperty(k, b);
        else o.addProperty(k, v.toString());
    }

    static JsonArray ja(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static ApiServer.ApiError err(String message) { return new ApiServer.ApiError(101, message); }

    static String id() { return UUID.randomUUID().toString(); }

    static String now() { return LocalDateTime.now().withNano(0).format(OUT); }

    static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    static String token() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String hash(String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member named by one of the keys, ignoring case (the app's models spell some keys freely). */
    static JsonElement get(JsonObject o, String... keys) {
        if (o != null) for (String k : keys) for (String have : o.keySet()) if (have.equalsIgnoreCase(k) && !o.get(have).isJsonNull()) return o.get(have);
        return null;
    }

    static String s(JsonObject o, String... keys) {
        JsonElement e = get(o, keys);
        return e == null || !e.isJsonPrimitive() || e.getAsString().isBlank() ? null : e.getAsString();
    }

    static int num(JsonObject o, int dflt, String... keys) {
        JsonElement e = get(o, keys);
        if (e == null || !e.isJsonPrimitive()) return dflt;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return dflt;
        }
    }

    static boolean bool(JsonObject o, String... keys) {
        String v = s(o, keys);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static JsonArray arr(JsonObject o, String... keys) {
        JsonElement e = get(o, keys);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static JsonObject obj(JsonObject o, String... keys) {
        JsonElement e = get(o, keys);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static boolean has(String text, String term) {
        return term == null || term.isBlank() || (text != null && text.toLowerCase(Locale.ROOT).contains(term.trim().toLowerCase(Locale.ROOT)));
    }

    /** A copy without the private "_" members. */
    static JsonObject out(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    static JsonObject need(JsonObject o, String what) {
        if (o == null) throw err(what + " not found.");
        return o;
    }

    /** Dates arrive as "MM-dd-yyyy" (or "MM/dd/yyyy", or the server's own form); null when absent or unreadable. */
    static LocalDate date(String s) {
        if (s == null || s.length() < 10) return null;
        try {
            if (s.charAt(4) == '-') return LocalDate.parse(s.substring(0, 10));
            String[] p = s.substring(0, 10).split("[-/]");
            return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String dateOut(LocalDate d) { return d == null ? null : d.atStartOfDay().format(OUT); }

    /** Times arrive as "HH:mm" (or "HH:mm:ss", or "hh:mm a"); the server answers "HH:mm:ss". */
    static LocalTime time(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            String t = s.trim().toUpperCase(Locale.ROOT).replaceAll("\\s+", " ");
            if (t.endsWith("M")) return LocalTime.parse(t, DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH));
            return LocalTime.parse(t.length() == 4 ? "0" + t : t);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String timeOut(LocalTime t) { return t == null ? null : t.format(DateTimeFormatter.ofPattern("HH:mm:ss")); }

    static String slug(String name) {
        String s = String.valueOf(name).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        return (s.isEmpty() ? "x" : s.substring(0, Math.min(30, s.length()))) + "-" + Integer.toHexString(RANDOM.nextInt(0x10000) | 0x10000).substring(1);
    }

    // ---- users ----

    JsonObject newUser(String name, String email, String countryCode, String mobile, String password) {
        String uid = id();
        JsonObject p = o("Id", id(), "UserId", uid, "ProfileUrlPath", slug(name), "Fortes", new JsonArray(), "Objectives", new JsonArray());
        JsonObject u = o("Id", uid, "Name", name, "Mobile", digits(mobile), "CountryCode", countryCode, "Email", email,
                "IsAccountVerified", false, "IsEmailVerified", false, "CreatedOn", now(), "_password", hash(password), "_fcm", new JsonArray(), "Profile", p);
        users.put(uid, u);
        return u;
    }

    /** By number, also when written with the calling code in front. */
    JsonObject userByMobile(String mobile) {
        String d = digits(mobile);
        for (JsonObject u : users.values()) if (!d.isEmpty() && d.equals(s(u, "Mobile"))) return u;
        for (JsonObject u : users.values()) {
            String m = s(u, "Mobile");
            if (m != null && m.length() >= 7 && d.endsWith(m) && digits(s(u, "CountryCode")).equals(d.substring(0, d.length() - m.length()))) return u;
        }
        return null;
    }

    JsonObject userByToken(String token) { return token == null ? null : users.get(tokens.get(token)); }

    /** By user id or by profile URL path. */
    JsonObject user(String idOrPath) {
        if (idOrPath == null) return null;
        JsonObject u = users.get(idOrPath);
        if (u == null) for (JsonObject x : users.values()) if (idOrPath.equalsIgnoreCase(path(x))) u = x;
        return u;
    }

    static String uid(JsonObject u) { return u.get("Id").getAsString(); }

    static String path(JsonObject u) { return u.getAsJsonObject("Profile").get("ProfileUrlPath").getAsString(); }

    String name(String userId) { return users.containsKey(userId) ? s(users.get(userId), "Name") : "Someone"; }

    /** A new OTP for the user's number: the SMS gateway is a device, so it is logged (and kept for tests). */
    void makeOtp(JsonObject u) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000)), m = s(u, "Mobile");
        otps.put(m, code);
        otpExpiry.put(m, LocalDateTime.now().plusMinutes(10));
        System.out.println("OTP for " + m + ": " + code);
    }

    void checkOtp(JsonObject u, String code) {
        String m = s(u, "Mobile");
        if (code == null || !code.trim().equals(otps.get(m)) || otpExpiry.get(m) == null) throw new ApiServer.ApiError(103, "The OTP you entered is not valid.");
        if (LocalDateTime.now().isAfter(otpExpiry.get(m))) throw new ApiServer.ApiError(104, "The OTP has expired. Please ask for a new one.");
        otpExpiry.put(m, null);
    }

    /** Makes a token: the UserData with its AuthToken, as validate-OTP and sign-in answer. */
    JsonObject signIn(JsonObject u) {
        String t = token();
        tokens.put(t, uid(u));
        JsonObject view = userView(u, null);
        view.add("AuthToken", o("Token", t));
        return view;
    }

    /** The short form of a user (OrganiserData, a notification's user). */
    JsonObject brief(String userId) {
        JsonObject u = users.get(userId);
        if (u == null) return o("Id", userId);
        return o("Id", userId, "Name", s(u, "Name"), "TagLine", s(u.getAsJsonObject("Profile"), "TagLine"), "ProfileUrlPath", path(u),
                "ProfilePhotoId", blobs.containsKey("photo:" + userId) ? "photo-" + userId : null);
    }

    JsonArray profileMedia(String userId) {
        JsonArray a = new JsonArray();
        for (JsonObject m : media.values()) if (userId.equals(s(m, "UserId")) && s(m, "EventId") == null) a.add(out(m));
        return a;
    }

    /** The UserData the app reads; for a viewer other than the user, the relation between them too. */
    JsonObject userView(JsonObject u, String viewer) {
        JsonObject v = out(u), p = v.getAsJsonObject("Profile");
        String id = uid(u);
        p.add("UserMedia", profileMedia(id));
        p.addProperty("ProfileBaseUrl", baseUrl + "UserProfile/");
        String[] fields = {"DOB", "Gender", "Industry", "Function", "Company", "AboutMe", "TagLine", "Email", "Fortes", "Objectives"};
        int have = blobs.containsKey("photo:" + id) ? 1 : 0;
        for (String f : fields) {
            JsonElement e = get(f.equals("Email") ? u : p, f);
            if (e != null && !(e.isJsonArray() && e.getAsJsonArray().size() == 0)) have++;
        }
        v.addProperty("ProfileCompletionPercentage", have * 100 / (fields.length + 1));
        v.addProperty("ConnectCount", connectIds(id).size());
        v.addProperty("CalendarShareType", calendarShareType.getOrDefault(id, 0));
        if (viewer != null && !viewer.equals(id)) {
            JsonObject rel = connectUser(u, viewer);
            for (String k : new String[]{"MutualConnectCount", "RequestType", "RequestTypeText", "Status", "StatusText",
                    "ActionTakenBy", "ConnectTags", "IsCalendarSharing", "CalendarSharedBy"}) v.add(k, rel.get(k));
            JsonObject mine = users.get(viewer).getAsJsonObject("Profile");
            v.addProperty("IsSameForteObjective", overlap(mine, p, "Fortes") + overlap(mine, p, "Objectives") > 0);
        }
        return v;
    }

    private static int overlap(JsonObject a, JsonObject b, String list) {
        Set<String> names = new HashSet<>();
        for (JsonElement e : a.getAsJsonArray(list)) names.add(String.valueOf(s(e.getAsJsonObject(), "Name")).toLowerCase(Locale.ROOT));
        int n = 0;
        for (JsonElement e : b.getAsJsonArray(list)) if (names.contains(String.valueOf(s(e.getAsJsonObject(), "Name")).toLowerCase(Locale.ROOT))) n++;
        return n;
    }

    // ---- connects ----

    JsonObject connect(String a, String b) {
        for (JsonObject c : connects.values()) {
            String s = s(c, "Sender"), r = s(c, "Receiver");
            if ((a.equals(s) && b.equals(r)) || (a.equals(r) && b.equals(s))) return c;
        }
        return null;
    }

    int status(String a, String b) {
        JsonObject c = connect(a, b);
        return c == null ? -1 : num(c, -1, "Status");
    }

    boolean connected(String a, String b) { return status(a, b) == ACCEPTED; }

    Set<String> connectIds(String userId) {
        Set<String> ids = new HashSet<>();
        for (JsonObject c : connects.values()) {
            if (num(c, -1, "Status") != ACCEPTED) continue;
            if (userId.equals(s(c, "Sender"))) ids.add(s(c, "Receiver"));
            else if (userId.equals(s(c, "Receiver"))) ids.add(s(c, "Sender"));
        }
        return ids;
    }

    /** The ConnectUserData for user u as the viewer sees them. IsCalendarSharing: 0 none, 1 one way (CalendarSharedBy), 2 both. */
    JsonObject connectUser(JsonObject u, String viewer) {
        String other = uid(u);
        JsonObject c = connect(viewer, other);
        int status = c == null ? PENDING : num(c, PENDING, "Status");
        int type = viewer.equals(other) ? SELF : c == null ? NONE : viewer.equals(s(c, "Sender")) ? SENT : RECEIVED;
        Set<String> mutual = connectIds(viewer);
        mutual.retainAll(connectIds(other));
        JsonArray t = new JsonArray();
        for (JsonObject tag : tags.values()) if (viewer.equals(s(tag, "UserId")) && other.equals(s(tag, "TaggedTo"))) t.add(out(tag));
        boolean mineShared = calendarShares.contains(viewer + ">" + other), theirsShared = calendarShares.contains(other + ">" + viewer);
        return o("Id", c == null ? null : s(c, "Id"), "UserId", other, "Name", s(u, "Name"), "Mobile", s(u, "Mobile"),
                "TagLine", s(u.getAsJsonObject("Profile"), "TagLine"), "ProfileUrlPath", path(u),
                "Status", status, "StatusText", new String[]{"Pending", "Accepted", "Rejected", "Blocked"}[status],
                "RequestType", type, "RequestTypeText", new String[]{"Received", "Sent", "None", "Self"}[type],
                "RequestSentOn", c == null ? null : s(c, "RequestSentOn"), "ActionTakenOn", c == null ? null : s(c, "ActionTakenOn"),
                "ActionTakenBy", c == null ? null : s(c, "ActionTakenBy"), "ViaInvitation", c != null && bool(c, "ViaInvitation"),
                "MutualConnectCount", mutual.size(), "ConnectCount", connectIds(other).size(), "ConnectTags", t,
                "IsCalendarSharing", mineShared && theirsShared ? 2 : mineShared || theirsShared ? 1 : 0,
                "CalendarSharedBy", mineShared == theirsShared ? null : mineShared ? viewer : other);
    }

    // ---- events, tracker, notifications ----

    JsonObject invitee(JsonObject e, String userId) {
        for (JsonElement x : e.getAsJsonArray("_invitees")) if (userId.equals(s(x.getAsJsonObject(), "InviteeId"))) return x.getAsJsonObject();
        return null;
    }

    boolean inEvent(JsonObject e, String userId) { return userId.equals(s(e, "CreatedBy")) || invitee(e, userId) != null; }

    JsonObject event(String idOrPath) {
        if (idOrPath == null) return null;
        JsonObject e = events.get(idOrPath);
        if (e == null) for (JsonObject x : events.values()) if (idOrPath.equalsIgnoreCase(s(x, "EventUrlPath"))) e = x;
        return e;
    }

    void track(String eventId, String userId, String feed) {
        tracker.add(o("Id", id(), "EventId", eventId, "UserId", userId, "TrackerFeed", feed, "TrackerDate", now()));
    }

    /** A notification for one user, what the news feed shows. Category (FeedCategoryEnum): Connect, UserProfile, Event, or Task. */
    void notify(String to, String actor, String category, String feed, String entityPath) {
        if (to == null || to.equals(actor) || !users.containsKey(to)) return;
        // the feed reads this date with milliseconds
        String date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
        notifications.add(o("Id", id(), "_to", to, "Category", category, "NotificationFeed", feed, "NotificationDate", date,
                "EntityUrlPath", entityPath, "UserNotificationData", brief(actor), "Organiser", brief(actor), "ClubbedUserData", null));
    }

    /** A copy of a table: a map or list field named as given (users, events, tasks, connects, tracker...). */
    JsonArray table(String name) {
        try {
            Object t = Store.class.getDeclaredField(name).get(this);
            JsonArray a = new JsonArray();
            for (Object row : t instanceof Map<?, ?> m ? m.values() : (List<?>) t) a.add(((JsonObject) row).deepCopy());
            return a;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("no table " + name, e);
        }
    }
}
