// Stand-in for material-calendarview 2.x (its threetenbp API is not served by the registries; the
// served 1.4.3 is built on the old support library): a month picker backed by the platform
// CalendarView. Decorators are kept but not drawn.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.ArrayList;
import java.util.List;

public class MaterialCalendarView extends FrameLayout {

    public static final int SHOW_NONE = 0;

    private final CalendarView calendarView;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendarView = new CalendarView(context);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // CalendarView months count from 0.
        calendarView.setOnDateChangeListener((view, year, month, day) -> {
            if (listener != null)
                listener.onDateSelected(this, CalendarDay.from(LocalDate.of(year, month + 1, day)), true);
        });
    }

    public void setShowOtherDates(int showOtherDates) {
    }

    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        long millis = day.getDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        calendarView.setDate(millis, false, useSmoothScroll);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
    }

    public void removeDecorators() {
        decorators.clear();
    }

    public void invalidateDecorators() {
    }
}
