/*
 * Month calendar screen that puts a dot on each day that has an event, lists the selected day's
 * events filtered by type, and opens the add-event and search screens. Setup in onActivityCreated
 * selects today, wires the date listener, highlights today, starts a network load of all events
 * and checks the Created chip. A successful load stores the events in MyApplication, draws the
 * dots and fills the list. Every refresh path builds the list from
 * EventManager.getEventForSpecificDate(selectedDate) filtered by currentStatus, so these two
 * fields are the state shared by the date listener, the chips, onResume and the add-event result.
 */
package com.b2c.module.events.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.UserEventTypeEnum;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.module.addEvents.activities.NewAddEventActivity;
import com.b2c.module.events.EventManager;
import com.b2c.module.events.adapter.NewEventsAdapter;
import com.b2c.module.search.GlobalSearchActivity;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.threeten.bp.format.DateTimeFormatter;

public class CalenderFragment extends Fragment implements AppConstants, ChipGroup.OnCheckedChangeListener {

  /**
   * onActivityResult checks only resultCode, so this code is not compared when a result arrives.
   */
  private static final int REQUEST_ADD_EVENT = 3000;
  @BindView(R.id.text_date)
  TextView textDate;
  @BindView(R.id.calendar)
  MaterialCalendarView calendar;
  @BindView(R.id.recycle_calender)
  RecyclerView recycleCalender;
  @BindView(R.id.root)
  CoordinatorLayout root;
  @BindView(R.id.fab_add)
  FloatingActionButton fabAdd;
  @BindView(R.id.chip_created)
  Chip chipCreated;
  @BindView(R.id.chip_invited)
  Chip chipInvited;
  @BindView(R.id.chip_awaite)
  Chip chipAwaiting;
  @BindView(R.id.chip_group)
  ChipGroup chipGroup;

  /**
   * Holds the selected day in SimpleDateFormatter.getSelectedDateFormat form; every list refresh
   * looks events up by this string.
   */
  private String selectedDate;
  private NewEventsAdapter adapter;
  /**
   * Starts as CREATED to match the chip checked during setup; onCheckedChanged changes it and
   * every list rebuild reads it.
   */
  UserEventTypeEnum currentStatus = UserEventTypeEnum.CREATED;
  /**
   * Holds the last chip the user selected, so it can be checked again when the group reports that
   * nothing is checked.
   */
  Chip currentChecked;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_calender, container, false);
    ButterKnife.bind(this, view);
    // Without this, onCreateOptionsMenu is not called and the search item never appears.
    setHasOptionsMenu(true);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    calendar.setShowOtherDates(MaterialCalendarView.SHOW_NONE);
    calendar.setCurrentDate(CalendarDay.from(org.threeten.bp.LocalDate.now()), false);
    // Today becomes the initial selection, in the same string format that the date listener below
    // produces.
    selectedDate = SimpleDateFormatter.getSelectedDateFormat(org.threeten.bp.LocalDate.now().toString());
    showDateLabel();
    calendar.setOnDateChangedListener(
        new OnDateSelectedListener() {
          @Override
          public void onDateSelected(
              @NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            selectedDate = SimpleDateFormatter.getSelectedDateFormat(date.getDate().toString());
            showDateLabel();
            // Changing the day keeps the current type filter.
            setAdapter(EventManager.getEventForSpecificDate(selectedDate), currentStatus);
          }
        });
    updateCurrentDate();
    getAllEvents();
    // The chip is checked before the listener is attached, so this check never reaches
    // onCheckedChanged, which calls adapter.updateAdapter while adapter is still unset until
    // setAdapter runs.
    chipGroup.check(R.id.chip_created);
    currentChecked = chipCreated;
    chipGroup.setOnCheckedChangeListener(this);
  }

  private void updateCurrentDate() {
    // Adds a decorator that paints a blue circle behind today; removeDecorators in onResume drops
    // it along with the dots, which is why onResume calls this again.
    calendar.addDecorator(new DayViewDecorator() {
      @Override public boolean shouldDecorate(CalendarDay day) {
        Log.e("true", (day == CalendarDay.today()) + "");
        // Uses equals, so only the day matching today's date gets the circle.
        return day.equals(CalendarDay.today());
      }

      @Override public void decorate(DayViewFacade view) {
        Log.e("now", "Nowbdfbkjdfbfd");
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_circle_blue));
      }
    });
  }

  private void setAdapter(ArrayList<EventData> eventData, UserEventTypeEnum userEventTypeEnum) {
    // Narrows the day's events to the chosen type through the com.b2c.manager.EventManager
    // singleton, a different class from the imported EventManager that supplies the day's events.
    eventData = com.b2c.manager.EventManager.getInstance().getFilteredEventByEventType(eventData, userEventTypeEnum);
    // Always passes true for isMyCalendar, whereas the tab fragments read that flag from the
    // activity.
    adapter = new NewEventsAdapter(getActivity(), eventData, true);
    recycleCalender.setLayoutManager(new LinearLayoutManager(getContext()));
    recycleCalender.setAdapter(adapter);
  }

  @OnClick(R.id.fab_add)
  void onAddTapped() {
    // Opens the add screen only when a network is available; offline, a snackbar appears instead.
    if (ConnectionDetector.isNetworkAvailable(getActivity())) {
      Intent intent = new Intent(getActivity(), NewAddEventActivity.class);
      intent.putExtra("action_type", "add");
      startActivityForResult(intent, REQUEST_ADD_EVENT);
    } else {
      SnackBarHelper.show(root, getString(R.string.internet_error));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result refreshes; the list is rebuilt from the unchanged selectedDate and
    // currentStatus, so the chosen day and chip are kept.
    if (resultCode == Activity.RESULT_OK) {
      updateCurrentDate();
      showDateLabel();
      setAdapter(EventManager.getEventForSpecificDate(selectedDate), currentStatus);
    }
  }

  private void getAllEvents() {
    if (ConnectionDetector.isNetworkAvailable(requireContext())) {
      ProgressHelper.start(getActivity());
      // The anonymous TypeToken subclass captures the generic type ArrayList<EventData>, which a
      // class literal cannot express, so the response can be parsed into a typed list.
      Type type = new TypeToken<ArrayList<EventData>>() {
      }.getType();
      DataManager.getInstance()
          .getAllEvents(
              type,
              new DataManager.DataManagerListener<ArrayList<EventData>>() {
                @Override
                public void onSuccess(ArrayList<EventData> response) {
                  // The stored list is what onResume later redraws the dots from.
                  MyApplication.getInstance().setMyAllEvents(response);
                  showDots(response);
                  // Resets the filter to CREATED before listing the selected day's events.
                  currentStatus = UserEventTypeEnum.CREATED;
                  setAdapter(EventManager.getEventForSpecificDate(selectedDate),
                      UserEventTypeEnum.CREATED);
                  ProgressHelper.stop();
                }

                @Override
                public void onError(Object error) {
                  // Progress is stopped before the error is handled, so the indicator does not
                  // stay on screen during error handling.
                  ProgressHelper.stop();
                  final ErrorManager errorManager =
                      new ErrorManager(getActivity(), root, error);
                  errorManager.handleErrorResponse();
                }
              });
    } else {
      SnackBarHelper.show(root, getString(R.string.internet_error));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // When MyApplication flags a change and the fragment is attached, all decorators are dropped
    // and rebuilt from the stored events; clearing the flag makes this rebuild run once per
    // change.
    if (MyApplication.getInstance().isUpdated() && getActivity() != null) {
      calendar.removeDecorators();
      calendar.invalidateDecorators();
      MyApplication.getInstance().setUpdated(false);
      showDots(MyApplication.getInstance().getMyAllEvents());
      updateCurrentDate();
      showDateLabel();
      setAdapter(EventManager.getEventForSpecificDate(selectedDate), currentStatus);
    } else {
      // Without a flagged change, only the list is rebuilt for the current day and type.
      setAdapter(EventManager.getEventForSpecificDate(selectedDate), currentStatus);
    }
  }

  /**
   * Collects every day covered by any event into a set, then adds one dot decorator for that set;
   * the HashSet keeps a single entry when, for example, two events start on the same day.
   */
  private void showDots(ArrayList<EventData> response) {
    String temp;
    HashSet<CalendarDay> calendarDays = new HashSet<>();
    for (int i = 0; i < response.size(); i++) {
      // Start and end strings that differ, even only in time of day, take the multi-day branch,
      // which walks forward a day at a time while getDateDifference(endDate, temp) stays zero or
      // below.
      if (checkMultiDate(response.get(i))) {
        temp = response.get(i).getStartDate();
        String endDate = response.get(i).getEndDate();
        while (SimpleDateFormatter.getDateDifference(endDate, temp) <= 0) {
          calendarDays.add(CalendarDay.from(
              org.threeten.bp.LocalDate.parse(temp, DateTimeFormatter.ISO_LOCAL_DATE_TIME)));
          temp = SimpleDateFormatter.addOneDayInEventStartDate(temp);
          Log.e("temp", temp);
        }
      } else {
        temp = SimpleDateFormatter.addOneDayInEventStartDate(response.get(i).getStartDate());
        calendarDays.add(CalendarDay.from(
            org.threeten.bp.LocalDate.parse(response.get(i).getStartDate(), DateTimeFormatter.ISO_LOCAL_DATE_TIME)));
      }
    }
    // getResources needs an attached fragment, and the network callback can arrive after the
    // fragment is detached; in that case no dots are added.
    if (getActivity() != null) {
      int color = getResources().getColor(R.color.colorYellow);
      calendar.addDecorator(new EventDecorator(color, calendarDays));
    }
  }

  @Override
  public void onCheckedChanged(ChipGroup group, int checkedId) {
    // -1 means no chip is checked; checking currentChecked again keeps one filter active at all
    // times.
    if (checkedId == -1) {
      currentChecked.setChecked(true);
    } else {
      switch (checkedId) {
        case R.id.chip_created:
          currentChecked = chipCreated;
          currentStatus = UserEventTypeEnum.CREATED;
          // Each case updates the existing adapter instead of building a new one, so it relies on
          // setAdapter having already run.
          adapter.updateAdapter(EventManager.getEventForSpecificDate(selectedDate),
              currentStatus);
          break;
        case R.id.chip_invited:
          currentChecked = chipInvited;
          currentStatus = UserEventTypeEnum.INVITED;
          adapter.updateAdapter(EventManager.getEventForSpecificDate(selectedDate),
              currentStatus);
          break;
        case R.id.chip_awaite:
          currentChecked = chipAwaiting;
          currentStatus = UserEventTypeEnum.AWAITING;
          adapter.updateAdapter(EventManager.getEventForSpecificDate(selectedDate),
              currentStatus);
          break;
      }
    }
  }

  private void showDateLabel() {
    // Converts the stored selection string into the label shown above the calendar.
    textDate.setText(SimpleDateFormatter.getCalenderSelectedDateFormat(selectedDate));
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.menu_calender, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_search:
        startActivity(new Intent(getContext(), GlobalSearchActivity.class));
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Compares the raw strings, so two values that differ only in time count as multi-day.
   */
  private boolean checkMultiDate(EventData eventData) {
    return !eventData.getStartDate().equals(eventData.getEndDate());
  }

  /**
   * Marks each day in its set with a dot of one color; the constructor copies the given days into
   * its own HashSet, so lookups take constant time as the calendar checks each visible day.
   */
  public class EventDecorator implements DayViewDecorator {

    private final int color;
    private final HashSet<CalendarDay> dates;

    public EventDecorator(int color, Collection<CalendarDay> calendarDays) {
      this.color = color;
      dates = new HashSet<>(calendarDays);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
      return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
      // DotSpan takes the dot radius (5) and the color.
      view.addSpan(new DotSpan(5, color));
    }
  }
}
