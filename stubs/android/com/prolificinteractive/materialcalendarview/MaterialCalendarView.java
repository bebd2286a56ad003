// Stand-in for material-calendarview 2.x (its threetenbp API is not served by the registries; the
// served 1.4.3 is built on the old support library): a month view of its own, the month's name between
// a previous-month and a next-month control, the weekday initials and a cell per day of the month (the
// other months' days stay blank). Each cell draws what its decorators set: the background drawable behind
// the day number and their spans on it (DotSpan's dot under the number). A tapped day is picked: a ring in
// the theme's accent colour marks it, and the listener hears it.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    public static final int SHOW_NONE = 0;

    private final TextView title;
    private final List<LinearLayout> weeks = new ArrayList<>();
    private final List<DayView> cells = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDateSelectedListener listener;
    private LocalDate month;
    private CalendarDay picked;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        ring.setColor(accent.data);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(dp(2));
        LinearLayout header = new LinearLayout(context);
        header.addView(control(context, "\u2039", "Previous month", -1));
        title = text(context, "", 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        header.addView(control(context, "\u203A", "Next month", 1));
        addView(header);

        LinearLayout initials = new LinearLayout(context);
        WeekFields week = WeekFields.of(Locale.getDefault());
        for (int i = 0; i < 7; i++) {
            String name = week.getFirstDayOfWeek().plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault());
            TextView initial = text(context, name.substring(0, 1), 12);
            initial.setAlpha(0.6f);
            initials.addView(initial, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(initials);

        for (int w = 0; w < 6; w++) {
            LinearLayout row = new LinearLayout(context);
            for (int d = 0; d < 7; d++) {
                DayView cell = new DayView(context);
                cell.setOnClickListener(view -> pick(((DayView) view).day));
                cells.add(cell);
                row.addView(cell, new LayoutParams(0, dp(44), 1));
            }
            weeks.add(row);
            addView(row);
        }
        showMonth(LocalDate.now());
    }

    public void setShowOtherDates(int showOtherDates) {
    }

    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        showMonth(day.getDate());
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        invalidateDecorators();
    }

    public void removeDecorators() {
        decorators.clear();
        invalidateDecorators();
    }

    /** Asks every decorator again which days it decorates, and redraws the cells. */
    public void invalidateDecorators() {
        for (DayView cell : cells) {
            if (cell.day == null)
                continue;
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(cell.day))
                    decorator.decorate(facade);
            }
            SpannableString number = new SpannableString(String.valueOf(cell.day.getDate().getDayOfMonth()));
            for (Object span : facade.spans)
                number.setSpan(span, 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cell.setText(number);
            cell.custom = facade.backgroundDrawable;
            cell.invalidate();
        }
    }

    /** Fills the cells from the week that holds the month's first day; weeks with none of its days hide. */
    private void showMonth(LocalDate day) {
        month = day.withDayOfMonth(1);
        title.setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        LocalDate first = month.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1);
        for (int i = 0; i < cells.size(); i++) {
            LocalDate date = first.plusDays(i);
            DayView cell = cells.get(i);
            cell.day = date.getMonth() == month.getMonth() ? CalendarDay.from(date) : null;
            cell.setClickable(cell.day != null);
            cell.setText("");
            cell.custom = null;
        }
        for (int w = 0; w < weeks.size(); w++)
            weeks.get(w).setVisibility(cells.get(w * 7).day == null && cells.get(w * 7 + 6).day == null ? GONE : VISIBLE);
        invalidateDecorators();
    }

    private void pick(CalendarDay day) {
        picked = day;
        for (DayView cell : cells)
            cell.invalidate();
        if (listener != null)
            listener.onDateSelected(this, day, true);
    }

    private TextView control(Context context, String arrow, String description, int months) {
        TextView control = text(context, arrow, 24);
        control.setContentDescription(description);
        control.setPadding(dp(16), dp(4), dp(16), dp(4));
        control.setOnClickListener(view -> showMonth(month.plusMonths(months)));
        return control;
    }

    private TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** One day: the decorators' drawable in a centred square behind the number, the pick's ring around it. */
    private class DayView extends TextView {

        CalendarDay day;
        Drawable custom;

        DayView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int side = Math.min(getWidth(), getHeight()) - dp(8);
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            if (custom != null) {
                custom.setBounds(left, top, left + side, top + side);
                custom.draw(canvas);
            }
            if (day != null && day.equals(picked))
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (side + dp(6) - ring.getStrokeWidth()) / 2, ring);
            super.onDraw(canvas);
        }
    }
}
