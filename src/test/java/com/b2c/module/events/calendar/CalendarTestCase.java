package com.b2c.module.events.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.model.user.UserData;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Sets up what other people (or the signed-in user on another device) did, over the API stand-in's
 * HTTP API, before the app's screens are driven; and taps rows, dialogs and calendar days.
 */
abstract class CalendarTestCase extends AppTestCase {

    /** A second registered user: their UserData JSON (Id, AuthToken.Token...). */
    static JsonObject otherUser(String name) {
        return api.addVerifiedUser(name, "+91", uniqueMobile(), "secret1");
    }

    static String token(JsonObject user) {
        return user.getAsJsonObject("AuthToken").get("Token").getAsString();
    }

    /** Taps the view that shows the text (or the clickable row around it); false when none shows it. */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            click(target);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The view with this id in a dialog on screen (null when none shows one). */
    static <T extends View> T shownDialogView(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        }
        return null;
    }

    /** Scrolls the list to the row that shows the text and taps it. */
    static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames();
            if (clickText(list, text)) return;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps a day's cell of the month view, as a user would. */
    static void tapDay(View calendar, LocalDate day) {
        click(dayCell(calendar, day));
        frames();
    }

    /** The day's cell, once the month view's previous/next controls have brought up its month. */
    static TextView dayCell(View calendar, LocalDate day) {
        ArrayList<View> found = new ArrayList<>();
        for (YearMonth shown; !(shown = shownMonth(calendar)).equals(YearMonth.from(day)); found.clear()) {
            calendar.findViewsWithText(found, shown.isBefore(YearMonth.from(day)) ? "Next month" : "Previous month",
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            click(found.get(0));
        }
        String number = String.valueOf(day.getDayOfMonth());
        calendar.findViewsWithText(found, number, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.stream().filter(cell -> number.contentEquals(((TextView) cell).getText())).findFirst()
                .orElseThrow(() -> new AssertionError("the calendar shows no " + day));
    }

    /** The month that the month view's title names. */
    private static YearMonth shownMonth(View view) {
        if (view instanceof TextView) {
            try {
                return YearMonth.parse(((TextView) view).getText(), DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US));
            } catch (DateTimeParseException notTheTitle) {
                // a weekday, a day or a control
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            YearMonth month = shownMonth(((ViewGroup) view).getChildAt(i));
            if (month != null) return month;
        }
        return null;
    }

    /** Makes them connects: the other user asks, the signed-in one accepts. */
    static void connect(UserData me, JsonObject other) {
        call(token(other), "POST", "Connects", "{\"Receiver\":\"" + me.getId() + "\"}");
        call(me.getAuthData().getToken(), "POST", "Connects/SetConnectStatus", "{\"ConnectUserId\":\"" + other.get("Id").getAsString() + "\",\"Status\":1}");
    }

    /** Lets the main looper run a few frames, so lists lay out their rows. */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
