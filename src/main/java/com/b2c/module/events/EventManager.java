/*
 * Static helpers that read and rewrite the in-memory event list held by MyApplication, so changes
 * made by one method are seen by the next. Day filtering turns each event's stored start and end
 * text (yyyy-MM-dd'T'HH:mm:ss) into the MM/dd/yyyy form of the selected date, parses both to
 * midnight, and keeps events whose range covers that day. The update helpers find events by id and
 * hand the list back through setMyAllEvents.
 */
package com.b2c.module.events;

import com.b2c.app.MyApplication;
import com.b2c.constant.AppConstants;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.user.UserData;
import com.b2c.util.AppPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Collectors;

public interface EventManager extends AppConstants {

    /**
     * Keeps events whose start-to-end range, inclusive of both days, contains the selected
     * MM/dd/yyyy date.
     */
    static ArrayList<EventData> getEventForSpecificDate(String selectedDate) {
        ArrayList<EventData> myEventList = MyApplication.getInstance().getMyAllEvents();
        ArrayList<EventData> filterByDate = new ArrayList<>();
        filterByDate = myEventList.stream().filter(a -> isDateContain(selectedDate, a.getStartDate(), a.getEndDate())).collect(Collectors.toCollection(ArrayList::new));
        return filterByDate;
    }

    static ArrayList<EventData> getUpdateEventForSpecificDate(String selectedDate) {
        ArrayList<EventData> myEventList = MyApplication.getInstance().getMyAllEvents();
        // Returns an empty list when no events are loaded.
        if (myEventList == null) return new ArrayList<>();
        Date selectedDateInDate = getDateByString(selectedDate);
        ArrayList<EventData> filterByDate = new ArrayList<>();
        filterByDate = myEventList.stream().filter(a -> {

            // Events whose start and end text are identical are kept whatever the selected date,
            // and the rest go through the inclusive range check.
            if (a.getStartDate().equals(a.getEndDate())) {
                return true;
            } else {
                return isDateContain(selectedDate, a.getStartDate(), a.getEndDate());
            }

        }).collect(Collectors.toCollection(ArrayList::new));
        return filterByDate;
    }

    /**
     * Drops the time of day and keeps only month, day and year. Text that does not parse yields an
     * empty string after the stack trace is printed.
     */
    static String getEventsFilterDateFormat(String strdate) {
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat writeFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        try {
            Date startDate = readFormat.parse(strdate);
            strdate = writeFormat.format(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
            strdate = "";
        }
        return strdate;
    }

    /**
     * Replaces every entry with a matching id, not just the first, then stores the same list back.
     */
    static void updateAllEventsData(EventData updatedEventData) {
        ArrayList<EventData> myEventList = MyApplication.getInstance().getMyAllEvents();
        for (int i = 0; i < myEventList.size(); i++) {
            EventData eventData = myEventList.get(i);
            if (eventData.getId().equals(updatedEventData.getId())) {
                myEventList.set(i, updatedEventData);
            }
        }
        MyApplication.getInstance().setMyAllEvents(myEventList);
    }

    /**
     * With edit true, matching entries are replaced as in updateAllEventsData. With edit false,
     * the event is appended without checking whether its id is already present.
     */
    static void checkAndUpdate(EventData eventData, boolean edit) {
        ArrayList<EventData> myEventList = MyApplication.getInstance().getMyAllEvents();
        if (edit) {
            for (int i = 0; i < myEventList.size(); i++) {
                EventData eventData1 = myEventList.get(i);
                if (eventData1.getId().equals(eventData.getId())) {
                    myEventList.set(i, eventData);
                }
            }
        } else {
            myEventList.add(eventData);
        }
        MyApplication.getInstance().setMyAllEvents(myEventList);
    }

    /**
     * Compares the given creator id with the id of the user object saved under pref_user_data.
     */
    static boolean isThisMyEvent(String eventCreatedUserId) {
        UserData userData = (UserData)
                AppPreference.getAppPreference(MyApplication.getInstance()).getObject("pref_user_data", UserData.class);
        return userData.getId().equals(eventCreatedUserId);
    }

    /**
     * Parses MM/dd/yyyy text in the default locale to a Date at midnight, and returns null when
     * the text does not match.
     */
    static Date getDateByString(String date) {
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat writeFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        Date startDate = null;
        try {
            startDate = new SimpleDateFormat("MM/dd/yyyy").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDate;
    }

    /**
     * Both ends are cut to midnight, so the test is by calendar day. An event running from the
     * afternoon of day A to the morning of day B matches every selected day from A through B.
     */
    static boolean isDateContain(String selectedDate, String startDate, String endDate) {
        Date selectedDateInDate = getDateByString(selectedDate);
        Date startDateInDate = getDateByString(getEventsFilterDateFormat(startDate));
        Date endDateInDate = getDateByString(getEventsFilterDateFormat(endDate));
        if (!selectedDateInDate.before(startDateInDate) && !selectedDateInDate.after(endDateInDate)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the task flag in place on the first event with a matching id, stores the list and
     * stops. Nothing is written when no id matches.
     */
    static void checkAndUpdateForTaskEventData(EventData eventData, boolean anyTask) {
        ArrayList<EventData> myEventList = MyApplication.getInstance().getMyAllEvents();
        for (int i = 0; i < myEventList.size(); i++) {
            EventData eventDataSample = myEventList.get(i);
            if (eventDataSample.getId().equals(eventData.getId())) {
                eventDataSample.setAnyTask(anyTask);
                myEventList.set(i, eventDataSample);
                MyApplication.getInstance().setMyAllEvents(myEventList);
                break;
            }
        }
    }

}
