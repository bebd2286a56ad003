package com.b2c.module.task;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.dialog.InviteeListDialog;
import com.b2c.dialog.OptionDialog;
import com.b2c.model.user.UserData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import org.junit.After;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Task tests: what another user or an earlier session did is set up through the API stand-in's own endpoints. */
public abstract class TaskTestCase extends AppTestCase {

    @After
    public void freePlan() {
        api.setPlanPaid(false);
    }

    protected static JsonElement call(UserData as, String method, String path, JsonObject body) {
        return call(as.getAuthData().getToken(), method, path, body == null ? null : body.toString());
    }

    /** Adds a task of the user's own, due the given number of days from today, as the app would post it. */
    protected static JsonObject addTask(UserData as, String title, int dueInDays) {
        JsonObject body = new JsonObject();
        body.addProperty("Title", title);
        body.addProperty("DueDate", due(dueInDays));
        body.addProperty("AssignedTo", as.getId());
        body.addProperty("Status", 1);
        return call(as, "POST", "EventCheckList/Task", body).getAsJsonObject().getAsJsonObject("Data");
    }

    /** The stored task with this title. */
    protected static JsonObject storedTask(String title) {
        return stored("tasks", "Title", title);
    }

    /** The row of a stand-in table whose field has the value, or null. */
    protected static JsonObject stored(String table, String field, String value) {
        for (JsonElement row : api.table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return row.getAsJsonObject();
        }
        return null;
    }

    /** Another registered user (not signed in on this device). */
    protected static UserData otherUser(String name) {
        return new Gson().fromJson(api.addVerifiedUser(name, "+91", uniqueMobile(), "secret1"), UserData.class);
    }

    /** A date the given number of days from today, as the app sends it. */
    protected static String due(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("MM-dd-yyyy"));
    }

    /** Scrolls the list to the row, lets it lay out, and returns the row's view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The list of the given tab, once its page is made. */
    protected static RecyclerView listOf(TaskActivity tasks, Class<? extends Fragment> tab) {
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recycle_view);
        }
        return null;
    }

    /** The tab's list once it shows the given number of tasks. */
    protected static RecyclerView loaded(TaskActivity tasks, Class<? extends Fragment> tab, int count) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = listOf(tasks, tab)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() == count);
        return list[0];
    }

    /** Picks the labelled entry of the row menu that is open. */
    protected static void chooseOption(TaskActivity tasks, String label) {
        OptionDialog dialog = (OptionDialog) tasks.getSupportFragmentManager().findFragmentByTag("Task");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = dialog.getView().findViewById(R.id.recycle_option);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View option = row(options, i);
            if (label.equals(text(option, R.id.text_name))) {
                click(option.findViewById(R.id.text_name));
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    protected static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The list of the open assignee sheet. */
    protected static RecyclerView sheetList(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InviteeListDialog && f.getView() != null) return f.getView().findViewById(R.id.recycle_option);
        }
        return null;
    }

    /** The text of a shown snackbar, or null. */
    protected static String snack(View view) {
        if (view.getId() == R.id.snackbar_text) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = snack(group.getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
