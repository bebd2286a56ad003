// Stand-in for the app's own API server (the real server is not part of this repository): checklists, tasks, task comments.
package com.b2c.stub;

import static com.b2c.stub.ApiServer.msg;
import static com.b2c.stub.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TaskApi {
    private TaskApi() { }

    /** TaskAggregator types: 0 today, 1 upcoming, 2 assigned by me, 3 completed. */
    private static final String[] TYPE_TEXT = {"Today", "Upcoming", "Assigned by me", "Completed"};

    static void register(ApiServer api) {
        Store st = api.store;

        api.route("POST", "EventCheckList", r -> {
            JsonObject b = r.json();
            JsonObject e = member(st, s(b, "EventId"), r.me());
            JsonObject c = o("Id", id(), "Title", s(b, "Title") == null ? "CheckList" : s(b, "Title"), "EventId", s(e, "Id"), "CreatedBy", r.me(), "CreatedOn", now());
            st.checklists.put(s(c, "Id"), c);
            return msg("The checklist has been added.", checklist(st, c));
        });

        api.route("GET", "EventCheckList/{}", r -> {
            JsonObject e = member(st, r.p(0), r.me());
            JsonArray out = new JsonArray();
            for (JsonObject c : st.checklists.values()) if (s(e, "Id").equals(s(c, "EventId"))) out.add(checklist(st, c));
            return out;
        });

        api.route("POST", "EventCheckList/Task", r -> {
            JsonObject b = r.json();
            if (s(b, "Title") == null) throw err("Give the task a name.");
            JsonObject t = o("Id", id(), "CreatedBy", r.me(), "CreatedOn", now(), "Status", TASK_TODO);
            apply(st, t, b, r.me());
            st.tasks.put(s(t, "Id"), t);
            String event = eventOf(st, t);
            if (event != null) st.track(event, r.me(), st.name(r.me()) + " added the task '" + s(t, "Title") + "'");
            assigned(st, t, null, r.me());
            return msg("The task has been added.", view(st, t));
        });

        api.route("POST", "EventCheckList/Task/Edit", r -> {
            JsonObject b = r.json();
            JsonObject t = mayChange(st, s(b, "Id", "TaskId"), r.me());
            // The app sends the whole task, leaving out null fields: no CheckListId = the MeetIn was cleared
            if (get(b, "CheckListId") == null) t.add("CheckListId", JsonNull.INSTANCE);
            String before = s(t, "AssignedTo");
            boolean wasDone = num(t, 0, "Status") == TASK_COMPLETED;
            apply(st, t, b, r.me());
            t.addProperty("UpdatedOn", now());
            boolean done = num(t, 0, "Status") == TASK_COMPLETED;
            String event = eventOf(st, t);
            if (event != null) {
                st.track(event, r.me(), st.name(r.me()) + (done && !wasDone ? " completed the task '" : !done && wasDone ? " reopened the task '" : " updated the task '") + s(t, "Title") + "'");
            }
            if (done && !wasDone) st.notify(s(t, "CreatedBy"), r.me(), "Task", st.name(r.me()) + " completed '" + s(t, "Title") + "'", s(t, "Id"));
            assigned(st, t, before, r.me());
            return msg("The task has been updated.", view(st, t));
        });

        api.route("POST", "EventCheckList/Task/Delete/{}", r -> {
            JsonObject t = need(st.tasks.get(r.p(0)), "Task");
            String event = eventOf(st, t);
            JsonObject e = event == null ? null : st.events.get(event);
            if (!r.me().equals(s(t, "CreatedBy")) && (e == null || !r.me().equals(s(e, "CreatedBy")))) {
                throw err("Only the person who created the task can delete it.");
            }
            JsonObject v = view(st, t);
            st.tasks.remove(r.p(0));
            st.comments.values().removeIf(c -> r.p(0).equals(s(c, "TaskId")));
            if (event != null) st.track(event, r.me(), st.name(r.me()) + " deleted the task '" + s(t, "Title") + "'");
            return msg("The task has been deleted.", v);
        });

        api.route("GET", "EventCheckList/Task/{}", r -> view(st, visible(st, r.p(0), r.me())));

        api.route("GET", "EventCheckList/TaskAggregator", r -> {
            JsonArray out = new JsonArray();
            for (int type = 0; type < 4; type++) out.add(o("TaskType", type, "TaskTypeText", TYPE_TEXT[type], "TaskCount", byType(st, r.me(), type).size()));
            return out;
        });

        api.route("GET", "EventCheckList/TaskAggregator/{}", r -> {
            int type = Integer.parseInt(r.p(0));
            if (type < 0 || type > 3) throw err("Unknown task list.");
            JsonArray out = new JsonArray();
            for (JsonObject t : byType(st, r.me(), type)) out.add(view(st, t));
            return out;
        });

        api.route("POST", "EventCheckList/TaskComment", r -> {
            JsonObject b = r.json();
            JsonObject t = visible(st, s(b, "TaskId"), r.me());
            if (s(b, "Comments") == null) throw err("Write a comment first.");
            JsonObject c = o("Id", id(), "TaskId", s(t, "Id"), "Comments", s(b, "Comments"), "UserId", r.me(), "Name", s(r.user, "Name"),
                    "ProfileUrlPath", path(r.user), "CreatedOn", now());
            st.comments.put(s(c, "Id"), c);
            String what = " commented on '" + s(t, "Title") + "'";
            st.notify(s(t, "CreatedBy"), r.me(), "Task", st.name(r.me()) + what, s(t, "Id"));
            if (!String.valueOf(s(t, "AssignedTo")).equals(s(t, "CreatedBy"))) st.notify(s(t, "AssignedTo"), r.me(), "Task", st.name(r.me()) + what, s(t, "Id"));
            EventApi.mentions(st, s(b, "Comments"), r.me(), "Task", s(t, "Id"), " mentioned you on '" + s(t, "Title") + "'");
            return msg("Your comment has been added.", c.deepCopy());
        });

        api.route("GET", "EventCheckList/TaskComment/{}", r -> {
            JsonObject t = visible(st, r.p(0), r.me());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.comments.values()) if (s(t, "Id").equals(s(c, "TaskId"))) list.add(c);
            JsonArray out = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i).deepCopy()); // newest first
            return out;
        });

        api.route("POST", "EventCheckList/TaskComment/Edit", r -> {
            JsonObject b = r.json();
            JsonObject c = EventApi.own(st.comments.get(s(b, "Id")), r.me(), "Comment");
            if (s(b, "Comments") == null) throw err("Write a comment first.");
            c.addProperty("Comments", s(b, "Comments"));
            c.addProperty("UpdatedOn", now());
            return msg("Your comment has been updated.", c.deepCopy());
        });

        api.route("POST", "EventCheckList/TaskComment/Delete/{}", r -> {
            JsonObject c = EventApi.own(st.comments.get(r.p(0)), r.me(), "Comment");
            st.comments.remove(r.p(0));
            return msg("The comment has been deleted.", c);
        });
    }

    private static void apply(Store st, JsonObject t, JsonObject b, String me) {
        if (s(b, "Title") != null) t.addProperty("Title", s(b, "Title"));
        if (get(b, "Estimate") != null) t.addProperty("Estimate", num(b, 0, "Estimate"));
        if (get(b, "Status") != null) t.addProperty("Status", num(b, TASK_TODO, "Status"));
        if (get(b, "IsCommentToTask") != null) t.addProperty("IsCommentToTask", bool(b, "IsCommentToTask"));
        if (arr(b, "Tags") != null) t.add("Tags", arr(b, "Tags").deepCopy());
        else if (t.get("Tags") == null) t.add("Tags", new JsonArray());
        if (get(b, "DueDate") != null || t.get("DueDate") == null) {
            t.addProperty("DueDate", dateOut(date(s(b, "DueDate"))));
        }
        // CheckListId: a checklist of a meeting the user is in, or none (a task of its own)
        if (get(b, "CheckListId") != null || t.get("CheckListId") == null) {
            JsonObject c = st.checklists.get(String.valueOf(s(b, "CheckListId")));
            if (s(b, "CheckListId") != null && c == null) throw err("Checklist not found.");
            if (c != null) member(st, s(c, "EventId"), me);
            t.addProperty("CheckListId", c == null ? null : s(c, "Id"));
        }
        if (get(b, "AssignedTo") != null || t.get("AssignedTo") == null) {
            String to = s(b, "AssignedTo");
            if (to != null && !st.users.containsKey(to)) throw err("The person to assign to was not found.");
            t.addProperty("AssignedTo", to);
        }
    }

    private static void assigned(Store st, JsonObject t, String before, String me) {
        String to = s(t, "AssignedTo");
        if (to != null && !to.equals(before)) st.notify(to, me, "Task", st.name(me) + " assigned you '" + s(t, "Title") + "'", s(t, "Id"));
    }

    /** The meeting a task belongs to through its checklist (null for a task of its own). */
    static String eventOf(Store st, JsonObject t) {
        JsonObject c = st.checklists.get(String.valueOf(s(t, "CheckListId")));
        return c == null ? null : s(c, "EventId");
    }

    private static JsonObject member(Store st, String eventId, String me) {
        JsonObject e = need(st.event(eventId), "Meeting");
        if (!st.inEvent(e, me)) throw err("You are not part of this meeting.");
        return e;
    }

    static boolean canSee(Store st, JsonObject t, String me) {
        if (me.equals(s(t, "CreatedBy")) || me.equals(s(t, "AssignedTo"))) return true;
        JsonObject e = st.events.get(String.valueOf(eventOf(st, t)));
        return e != null && st.inEvent(e, me);
    }

    private static JsonObject visible(Store st, String id, String me) {
        JsonObject t = need(st.tasks.get(String.valueOf(id)), "Task");
        if (!canSee(st, t, me)) throw err("This task is not shared with you.");
        return t;
    }

    private static JsonObject mayChange(Store st, String id, String me) {
        JsonObject t = visible(st, id, me);
        if (!me.equals(s(t, "CreatedBy")) && !me.equals(s(t, "AssignedTo"))) {
            JsonObject e = st.events.get(String.valueOf(eventOf(st, t)));
            if (e == null || !me.equals(s(e, "CreatedBy"))) throw err("Only the creator or the assignee can change this task.");
        }
        return t;
    }

    static List<JsonObject> byType(Store st, String me, int type) {
        LocalDate today = LocalDate.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.tasks.values()) {
            String to = s(t, "AssignedTo");
            boolean mine = me.equals(s(t, "CreatedBy")), toMe = me.equals(to) || (mine && to == null);
            boolean done = num(t, 0, "Status") == TASK_COMPLETED;
            LocalDate due = date(s(t, "DueDate"));
            boolean keep = switch (type) {
                case 0 -> toMe && !done && due != null && !due.isAfter(today);
                case 1 -> toMe && !done && (due == null || due.isAfter(today));
                case 2 -> mine && to != null && !me.equals(to) && !done;
                default -> done && (mine || me.equals(to));
            };
            if (keep) out.add(t);
        }
        out.sort(Comparator.comparing((JsonObject t) -> String.valueOf(s(t, "DueDate"))));
        return out;
    }

    static JsonObject view(Store st, JsonObject t) {
        String event = eventOf(st, t);
        JsonObject v = out(t), e = event == null ? null : st.events.get(event), to = st.users.get(String.valueOf(s(t, "AssignedTo")));
        long n = st.comments.values().stream().filter(c -> s(t, "Id").equals(s(c, "TaskId"))).count();
        for (Object[] kv : new Object[][]{{"EventId", event}, {"EventUrlPath", e == null ? null : s(e, "EventUrlPath")}, {"EventName", e == null ? null : s(e, "Title")},
                {"AssignedToUserName", to == null ? null : s(to, "Name")}, {"AssignedToUserUrlPath", to == null ? null : path(to)},
                {"DoAssign", to != null}, {"CommentCounts", n}}) put(v, (String) kv[0], kv[1]);
        return v;
    }

    private static JsonObject checklist(Store st, JsonObject c) {
        JsonObject v = out(c);
        JsonArray tasks = new JsonArray();
        for (JsonObject t : st.tasks.values()) if (s(c, "Id").equals(s(t, "CheckListId"))) tasks.add(view(st, t));
        v.add("CheckListTasks", tasks);
        return v;
    }
}
