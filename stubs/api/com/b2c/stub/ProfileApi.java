// Stand-in for the app's own API server (the real server is not part of this repository): profiles, photos, media, lists, settings, plan.
package com.b2c.stub;

import static com.b2c.stub.ApiServer.msg;
import static com.b2c.stub.Store.*;

import com.b2c.stub.ApiServer.Part;
import com.b2c.stub.ApiServer.Raw;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

final class ProfileApi {
    private ProfileApi() { }

    /** The lists behind the CategoryEnum / ProfessionalInfoEnum URLs: list name, URL. */
    private static final String[][] LISTS = {{"Fortes", "Fortes"}, {"Objectives", "Objectives"}, {"Company", "Companies"},
            {"Industry", "Industries"}, {"Function", "Functions"}};

    private static final Set<String> DOC_TYPES = Set.of("DOC", "DOCX", "PDF", "PPT", "PPS", "PPTX", "PPTM", "PPSX", "PPSM", "XLS", "XLSX");

    static void register(ApiServer api) {
        Store st = api.store;

        api.route("GET", "UserProfile", r -> st.userView(r.user, null));

        api.route("POST", "UserProfile", r -> {
            JsonObject b = r.json();
            JsonObject p = r.user.getAsJsonObject("Profile");
            for (String k : new String[]{"Gender", "AboutMe", "TagLine"}) if (get(b, k) != null) p.addProperty(k, s(b, k));
            if (s(b, "DOB") != null) p.addProperty("DOB", date(s(b, "DOB")) != null ? dateOut(date(s(b, "DOB"))) : s(b, "DOB"));
            for (String k : new String[]{"Industry", "Function", "Company"}) {
                JsonObject item = obj(b, k);
                if (item != null && s(item, "Name") != null) p.add(k, find(st, k, item, true));
            }
            for (String k : new String[]{"Fortes", "Objectives"}) {
                JsonArray items = arr(b, k);
                if (items != null) p.add(k, resolve(st, k, items));
            }
            JsonArray keep = arr(b, "IdsExcludeForDeletion");
            if (keep != null) { // profile media not listed are deleted
                Set<String> ids = new HashSet<>();
                for (JsonElement e : keep) ids.add(e.getAsString());
                st.media.values().removeIf(m -> r.me().equals(s(m, "UserId")) && s(m, "EventId") == null && !ids.contains(s(m, "Id")));
            }
            return msg("Your profile has been updated.");
        });

        api.route("GET", "UserProfile/{}", r -> st.userView(need(st.user(r.p(0)), "Profile"), r.me()));

        api.route("POST", "UserProfile/Photo", r -> {
            Part file = r.files().isEmpty() ? null : r.files().get(0);
            for (Part p : r.files()) if (p.name.equals("fileStream")) file = p;
            if (file == null || file.data.length == 0) throw err("Choose a photo to upload.");
            st.blobs.put("photo:" + r.me(), file.data);
            return msg("Your profile photo has been updated.");
        });

        api.route("GET", "UserProfile/Photo", r -> photo(st, r.me()));
        api.open("GET", "UserProfile/Photo/{}", r -> photo(st, uid(need(st.user(r.p(0)), "Profile"))));
        api.open("GET", "UserProfile/QRCode/{}", r -> new Raw(code(st.baseUrl + "UserProfile/" + path(need(st.user(r.p(0)), "Profile"))), "image/png"));

        api.route("GET", "UserMedia/All/{}", r -> st.profileMedia(r.p(0)));

        api.route("POST", "UserMedia", r -> {
            String eventId = r.field("EventId");
            JsonObject event = null;
            if (eventId != null && !eventId.isBlank() && !eventId.equals("null")) {
                event = need(st.event(eventId.replace("\"", "")), "Meeting");
                if (!r.me().equals(s(event, "CreatedBy"))) throw err("Only the organiser can add media to this meeting.");
            }
            if (r.files().isEmpty()) throw err("Choose a file to upload.");
            for (Part p : r.files()) addMedia(st, r.me(), event == null ? null : s(event, "Id"), p);
            return event == null ? msg("Your media has been uploaded.", null)
                    : msg("The media has been added to the meeting.", EventApi.view(st, event, r.me()));
        });

        api.open("GET", "UserMedia/Stream/{}", r -> mediaBytes(st, r.p(0)));
        // No frames are extracted here: the thumbnail of a video is its stream, of an image the image.
        api.open("GET", "UserMedia/Thumbnail/{}", r -> mediaBytes(st, r.p(0)));
        api.open("GET", "UserMedia/{}", r -> r.p(0).startsWith("photo-") ? photo(st, r.p(0).substring(6)) : mediaBytes(st, r.p(0)));

        for (String[] list : LISTS) {
            String name = list[0];
            api.route("GET", list[1], r -> {
                JsonArray a = new JsonArray();
                for (JsonElement e : st.lists.get(name)) if (has(s(e.getAsJsonObject(), "Name"), r.q("searchTerm"))) a.add(e.deepCopy());
                return a;
            });
            ApiServer.Handler post = r -> {
                JsonObject b = r.json();
                JsonArray chosen = arr(b, "Datas");
                if (chosen != null) { // the user's own choice of fortes or objectives
                    r.user.getAsJsonObject("Profile").add(name, resolve(st, name, chosen));
                    return msg("Your " + name.toLowerCase(Locale.ROOT) + " have been saved.");
                }
                if (s(b, "Name") == null) throw err("Enter a name.");
                return msg("Added " + s(b, "Name") + ".", find(st, name, b, true));
            };
            api.route("POST", list[1], post);
            if (name.equals(list[1])) api.route("POST", name + "/Add", post);
        }

        api.route("GET", "AppSettings/{}", r -> settings(st, r.p(0)).deepCopy());
        api.route("POST", "AppSettings", r -> {
            JsonObject b = r.json(), set = settings(st, r.me());
            for (String k : new String[]{"EmailNotifications", "MutePushNotifications", "ProfileVisibility"}) {
                if (get(b, k) != null) set.addProperty(k, bool(b, k));
            }
            return msg("Your settings have been saved.");
        });

        // Plans: free (not paid) unless a test says otherwise; the app's own plan checks act on these.
        api.route("GET", "UserPlanUsage/Status", r -> o("CardScanning", st.planPaid, "TaskAggregator", st.planPaid,
                "CalendarShare", st.planPaid, "PlanName", st.planPaid ? "Premium" : "Free"));
        api.route("GET", "UserPlan/IsExpired/{}", r -> o("ExpiringToday", st.planExpiringToday));

        api.route("POST", "FeedBack/Add", r -> {
            String text = r.field("FeedBack");
            if (text != null && text.startsWith("\"") && text.endsWith("\"") && text.length() > 1) text = text.substring(1, text.length() - 1);
            if ((text == null || text.isBlank()) && r.files().isEmpty()) throw err("Write your feedback first.");
            Part file = r.files().isEmpty() ? null : r.files().get(0);
            JsonObject f = o("Id", id(), "UserId", r.me(), "FeedBack", text, "FileName", file == null ? null : file.filename,
                    "FileSize", file == null ? 0 : file.data.length, "CreatedOn", now());
            st.feedback.add(f);
            return msg("Thank you for your feedback.");
        });
    }

    static JsonObject addMedia(Store st, String userId, String eventId, Part p) {
        String id = id(), name = p.filename == null || p.filename.isBlank() ? "file" : p.filename;
        String type = p.type == null ? "application/octet-stream" : p.type;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT) : "";
        String typeName = type.equals("image/gif") ? "AnimatedImage" : type.startsWith("image/") ? "Image"
                : type.startsWith("video/") ? "Video" : type.startsWith("audio/") ? "Audio"
                : DOC_TYPES.contains(ext) ? ext : type.equals("application/pdf") ? "PDF" : "Others";
        JsonObject m = o("Id", id, "UserId", userId, "EventId", eventId, "Name", name, "ContentType", type, "TypeName", typeName,
                "Path", id, "Status", 2, "IsProfilePhoto", false, "Size", p.data.length, "CreatedOn", now()); // Status 2: processed
        st.media.put(id, m);
        st.blobs.put(id, p.data);
        return m;
    }

    private static Object photo(Store st, String userId) {
        byte[] b = st.blobs.get("photo:" + userId);
        if (b == null) throw new ApiServer.ApiError(404, "No profile photo.");
        return new Raw(b, sniff(b));
    }

    private static Object mediaBytes(Store st, String id) {
        JsonObject m = st.media.get(id);
        if (m == null) throw new ApiServer.ApiError(404, "No such media.");
        return new Raw(st.blobs.get(id), s(m, "ContentType"));
    }

    private static String sniff(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I') return "image/gif";
        return "image/jpeg";
    }

    private static JsonObject settings(Store st, String userId) {
        return st.settings.computeIfAbsent(userId, k -> o("EmailNotifications", true, "MutePushNotifications", false, "ProfileVisibility", true));
    }

    /** The list entry matching the item by Id, else by name; added to the list when new and add is set. */
    static JsonObject find(Store st, String list, JsonObject item, boolean add) {
        JsonArray a = st.lists.get(list);
        String id = s(item, "Id"), name = s(item, "Name");
        for (JsonElement e : a) if (id != null && id.equals(s(e.getAsJsonObject(), "Id"))) return e.getAsJsonObject().deepCopy();
        for (JsonElement e : a) if (name != null && name.trim().equalsIgnoreCase(s(e.getAsJsonObject(), "Name"))) return e.getAsJsonObject().deepCopy();
        if (!add || name == null) throw err("Unknown " + list.toLowerCase(Locale.ROOT) + ".");
        JsonObject o = list.equals("Fortes") || list.equals("Objectives") ? o("Id", id(), "Name", name.trim(), "Type", 1)
                : o("Id", id(), "Name", name.trim());
        a.add(o);
        return o.deepCopy();
    }

    private static JsonArray resolve(Store st, String list, JsonArray items) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            JsonObject o = find(st, list, e.getAsJsonObject(), true);
            if (seen.add(s(o, "Id"))) out.add(o);
        }
        return out;
    }

    /**
     * The picture behind UserProfile/QRCode: there is no QR encoder here, so this is a 21x21 code-like
     * pattern (finder squares, modules from a hash of the profile URL), not a scannable code.
     */
    private static byte[] code(String text) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        int n = 21, scale = 8, size = (n + 2) * scale;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY);
        for (int py = 0; py < size; py++) {
            for (int px = 0; px < size; px++) {
                int x = px / scale - 1, y = py / scale - 1, bit = Math.floorMod(y * n + x, h.length * 8);
                int fx = x < 7 ? x : x - (n - 7), fy = y < 7 ? y : y - (n - 7); // inside a finder square when both are 0..6
                boolean finder = fx >= 0 && fx < 7 && fy >= 0 && fy < 7 && !(x >= n - 7 && y >= n - 7);
                boolean dark = x >= 0 && y >= 0 && x < n && y < n && (finder
                        ? fx == 0 || fx == 6 || fy == 0 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4)
                        : ((h[bit / 8] >> (bit % 8)) & 1) == 1);
                img.setRGB(px, py, dark ? 0 : 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
