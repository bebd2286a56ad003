/*
 * Static helpers that move dates and times between the text shapes this code exchanges: the
 * ISO-like 'yyyy-MM-dd'T'HH:mm:ss', numeric forms such as MM-dd-yyyy or dd/MM/yyyy, and the
 * display form 'EEE, MMM dd, yyyy', optionally followed by an 'hh:mm a' time. Most methods parse
 * with one SimpleDateFormat and print with another, both built fresh on each call, so no formatter
 * state is shared between callers. On a ParseException the stack trace is printed and a neutral
 * value is returned: an empty string, false, 0 or null, depending on the return type. A date and a
 * time are joined as date + ", " + time and read back with 'EEE, MMM dd, yyyy, hh:mm a', so both
 * parts must keep those shapes. All parsing and printing use the default time zone and locale.
 */
package com.b2c.util;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public interface SimpleDateFormatter {

    /**
     * Turns dash-separated month-day-year text into the 'EEE, MMM dd, yyyy' display form, with
     * weekday and month names in the default locale.
     */
    static String getEventDateFormat(String date) {

        SimpleDateFormat input = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault());
        // Holds the failure result: it is replaced only when both the parse and the format
        // succeed.
        String eventDate = "";

        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls over into January of the next year instead of failing.
            Date formatDate = input.parse(date);
            eventDate = output.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * Accepts the dd/MM/yyyy text that getAppDateFormat produces and reorders it to month-first
     * with dashes.
     */
    static String postAppDateFormat(String date) {

        SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input.parse(date);
            eventDate = output.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * Converts a 12-hour clock time to 24-hour form, e.g. "02:05 PM" becomes "14:05". The AM/PM
     * marker is read in the default locale, so text from getEventTimeFormat round-trips under the
     * same locale.
     */
    static String postEventTimeFormat(String time) {

        SimpleDateFormat input = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String eventTime = "";

        try {
            // Text that holds only a time parses to an instant on the epoch day; only the clock
            // fields are carried into the output.
            Date formatTime = input.parse(time);
            eventTime = output.format(formatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventTime;
    }

    /**
     * Reverse of postEventTimeFormat: "14:05" becomes "02:05 PM".
     */
    static String getEventTimeFormat(String time) {

        SimpleDateFormat input = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String eventTime = "";

        try {
            Date formatTime = input.parse(time);
            eventTime = output.format(formatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventTime;
    }

    /**
     * Renders an epoch-millisecond value as MM/dd/yyyy in the default time zone.
     */
    static String getLongToDate(long time) {

        SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date fDate = new Date(time);
            eventDate = input.format(fDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return eventDate;
    }

    /**
     * Only the separators change: dashes become slashes, and the field order stays month, day,
     * year.
     */
    static String getCalenderDateFormat(String date) {

        SimpleDateFormat input = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input.parse(date);
            eventDate = output.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * Keeps only the day, month and year of an ISO-like local timestamp. No zone is read, so the
     * text is taken as default-zone time. DateFormat.parse(String) need not consume the whole
     * string, so trailing text after the seconds is ignored.
     */
    static String getAppDateFormat(String date) {

        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input.parse(date);
            eventDate = output.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * "18:45:00" becomes "06:45 PM"; the seconds are dropped.
     */
    static String getAppTimeFormat(String time) {

        SimpleDateFormat input = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String eventTime = "";

        try {
            Date formatTime = input.parse(time);
            eventTime = output.format(formatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventTime;
    }

    /**
     * Returns true when the start day is on or before the end day, and false when it is later or
     * either string fails to parse. Each string may be parsed twice.
     */
    static boolean CheckDates(String startDate, String endDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM dd, yyyy");
        boolean b = false;
        try {
            if (dateFormat.parse(startDate).before(dateFormat.parse(endDate))) {
                b = true;//If start date is before end date
            } else if (dateFormat.parse(startDate).equals(dateFormat.parse(endDate))) {
                b = true;//If two dates are equal
            } else {
                b = false; //If start date is after the end date
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * True only when the start time is strictly earlier. Both times land on the same epoch day, so
     * "11:30 PM" to "12:15 AM" returns false: there is no rollover into the next day.
     */
    static boolean checkTime(String startTime, String endTime) {

        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        boolean b = false;
        try {
            if (formatter.parse(startTime).before(formatter.parse(endTime))) {
                b = true;//If start date is before end date
            } else if (formatter.parse(startTime).equals(formatter.parse(endTime))) {
                b = false;//If two dates are equal
            } else {
                b = false; //If start date is after the end date
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Strictly-earlier check on full date and time. This pattern has no comma between year and
     * time, which matches getCurrentDateTime, not the comma form used by getDateByEndTimeFormat.
     */
    static boolean checkDateAndTime(String startDateTime, String endDateTime) {

        SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMM dd, yyyy hh:mm a");
        boolean b = false;
        try {
            if (formatter.parse(startDateTime).before(formatter.parse(endDateTime))) {
                b = true;//If start date is before end date
            } else if (formatter.parse(startDateTime).equals(formatter.parse(endDateTime))) {
                b = false;//If two dates are equal
            } else {
                b = false; //If start date is after the end date
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Mirror test: true only when end is strictly before start. Equal values give false here, just
     * as in checkDateAndTime, so the two results are not simple negations of each other.
     */
    static boolean checkNewDateAndTime(String startDateTime, String endDateTime) {

        SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMM dd, yyyy hh:mm a");
        boolean b = false;
        try {
            if (formatter.parse(endDateTime).before(formatter.parse(startDateTime))) {
                b = true;//If end date is before start date
            } else if (formatter.parse(endDateTime).equals(formatter.parse(startDateTime))) {
                b = false;//If two dates are equal
            } else {
                b = false; //If end date is after the start date
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * ISO-like timestamp to 'dd/MM/yyyy hh:mm a'; the seconds are dropped.
     */
    static String getAppNotificationDateFormat(String date) {

        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input.parse(date);
            eventDate = output.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * Hours are discarded by the modulo: 3725 seconds gives (62 % 60) = 2 minutes and 5 seconds,
     * so "02:05", and 59 gives "00:59".
     */
    static String convertSecondsToMMSS(long seconds) {

        return String.format("%02d:%02d", (seconds / 60) % 60, seconds % 60);
    }

    /**
     * Reads the yyyy-MM-dd shape that getCurrentDateAsYYYY_MM_dd produces.
     */
    static String getSelectedDateFormat(String date) {

        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input.parse(date);
            eventDate = output.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * Returns the epoch milliseconds of local midnight for a display-form day. The failure value 0
     * is also the epoch instant itself, so callers cannot tell the two apart.
     */
    static long getStringToDate(String date) {

        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault());
        Date eventDate = null;

        try {
            eventDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate == null ? 0 : eventDate.getTime();
    }

    /**
     * Joins the display date and the 'hh:mm a' time with ", " to match getDateByEndTimeFormat,
     * then returns the moment one hour later in the same comma form, or "" when the input does not
     * parse.
     */
    static String getDateByEndTime(String date, String time) {

        Date fDate = getDateByEndTimeFormat(date + ", " + time);
        if (fDate == null) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(fDate);
        // Adding to the Calendar moves the whole instant, so "11:30 PM" becomes 12:30 AM with the
        // day, and if needed the month and year, advanced.
        cal.add(Calendar.HOUR, 1);
        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM dd, yyyy, hh:mm a", Locale.getDefault());
        return format.format(cal.getTime());
    }

    /**
     * Returns null on failure; every caller checks for null before using the result.
     */
    static Date getDateByEndTimeFormat(String date) {

        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM dd, yyyy, hh:mm a", Locale.getDefault());
        Date fDate = null;
        try {
            fDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fDate;
    }

    /**
     * Slash-separated month-day-year to the display form that CheckDates and getStringToDate read.
     */
    static String getCalenderSelectedDateFormat(String date) {

        SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input.parse(date);
            eventDate = output.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * Inverse of getEventDateFormat under the same locale: the display form back to MM-dd-yyyy.
     */
    static String postNewAppDateFormat(String date) {

        SimpleDateFormat input = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input.parse(date);
            eventDate = output.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }


    /**
     * The current day in the same display pattern that CheckDates and getStringToDate parse.
     */
    static String getCurrentDate() {

        // Create an instance of SimpleDateFormat used for formatting
        // the string representation of the current date
        DateFormat df = new SimpleDateFormat("EEE, MMM dd, yyyy");

        // Get the date today using Calendar object.
        Date today = Calendar.getInstance().getTime();
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        return df.format(today);
    }

    /**
     * Current time in the 'hh:mm a' shape read by checkTime and addHourToTime.
     */
    static String getCurrentTime() {

        // Create an instance of SimpleDateFormat used for formatting
        // the string representation of the current time
        DateFormat df = new SimpleDateFormat("hh:mm a");

        // Get the date today using Calendar object.
        Date today = Calendar.getInstance().getTime();
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        return df.format(today);
    }

    /**
     * Its pattern has no comma before the time, matching checkDateAndTime and isValidEventForEdit.
     */
    static String getCurrentDateTime() {

        // Create an instance of SimpleDateFormat used for formatting
        // the string representation of the current date and time
        DateFormat df = new SimpleDateFormat("EEE, MMM dd, yyyy hh:mm a");
        // Get the date today using Calendar object.
        Date today = Calendar.getInstance().getTime();
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        return df.format(today);
    }

    /**
     * Same result as getDateByEndTime, reached by adding 3,600,000 ms to the epoch value instead
     * of going through a Calendar.
     */
    static String addHourToDateTime(String date, String time) {

        Date fDate = getDateByEndTimeFormat(date + ", " + time);
        if (fDate == null) return "";
        long curTime = fDate.getTime();
        Date afterAddingHour = new Date(curTime + TimeUnit.HOURS.toMillis(1));
        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM dd, yyyy, hh:mm a", Locale.getDefault());
        return format.format(afterAddingHour);
    }

    /**
     * Adds one hour to a bare clock time: "10:15 AM" becomes "11:15 AM", and "11:30 PM" becomes
     * "12:30 AM", since no date is kept to carry into. Returns "" if the input does not parse.
     */
    static String addHourToTime(String time) {

        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        Date fDate = null;
        try {
            fDate = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (fDate == null) return "";
        long curTime = fDate.getTime();
        Date afterAddingHour = new Date(curTime + TimeUnit.HOURS.toMillis(1));
        SimpleDateFormat format1 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return format1.format(afterAddingHour);
    }

    /**
     * Splitting the comma form 'EEE, MMM dd, yyyy, hh:mm a' gives four pieces. The first three are
     * rejoined with commas to restore the display date. Fewer than three pieces throws
     * ArrayIndexOutOfBoundsException, because nothing is caught here.
     */
    static String getEventDateFromAppDateTime(String date) {

        return date.split(",")[0] + "," + date.split(",")[1] + "," + date.split(",")[2];
    }

    static String getEventTimeFromAppDateTime(String date) {

        // Piece 3 is the time, with the leading space left by the split still on it, e.g. " 10:30
        // AM".
        return date.split(",")[3];
    }

    /**
     * Returns the minutes from the first date and time to the second; the result is negative when
     * the second is earlier. For example, 10:00 AM to 11:30 AM on the same day gives 90. A parse
     * failure returns 0, the same value as for equal times.
     */
    static long getDateDifference(String fromDate, String fromTime, String toDate, String toTime) {

        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM dd, yyyy, hh:mm a");

        fromDate = fromDate + ", " + fromTime;
        toDate = toDate + ", " + toTime;
        try {
            Date sDate = format.parse(fromDate);
            Date eDate = format.parse(toDate);
            // Both inputs have minute resolution, so dividing by 60,000 ms is exact here.
            long timeDiff = eDate.getTime() - sDate.getTime();
            // Difference in minutes
            return timeDiff / (60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * ISO-like timestamp to the display day, with the time of day dropped.
     */
    static String getEditEventDateFormat(String date) {

        SimpleDateFormat input1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat output1 = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input1.parse(date);
            eventDate = output1.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;

    }

    /**
     * The output puts the day first and numeric, after the weekday name.
     */
    static String getShareEventDateFormat(String date) {

        SimpleDateFormat input1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat output1 = new SimpleDateFormat("EEE, dd-MM-yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input1.parse(date);
            eventDate = output1.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;

    }

    /**
     * ISO-like timestamp to dd-MM-yyyy.
     */
    static String getEventDetailDateFormat(String date) {

        SimpleDateFormat input1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat output1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input1.parse(date);
            eventDate = output1.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;

    }

    /**
     * Returns the minutes from now until the given date and time: positive in the future, negative
     * in the past, and 0 on a parse failure. For example, an event at 3:00 PM checked at 2:59:40
     * PM gives 1.
     */
    static long isValidEventForEdit(String date) {

        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM dd, yyyy hh:mm a");
        // Formatting now and parsing it back in the same pattern cuts it to whole minutes, so both
        // sides share minute precision, zone and locale.
        String currentDateTime = SimpleDateFormatter.getCurrentDateTime();
        try {
            Date sDate = format.parse(date);
            Date eDate = format.parse(currentDateTime);
            long timeDiff = sDate.getTime() - eDate.getTime();
            // Difference in minutes
            return timeDiff / (60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Adds exactly 24 hours of elapsed time and prints the result in the input's own pattern.
     * Across a daylight-saving change, the wall-clock hour in the result shifts by one.
     */
    static String addOneDayInEventStartDate(String date) {

        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        Date fDate = null;
        try {
            fDate = input.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (fDate == null) return "";
        long curTime = fDate.getTime();
        Date afterAddingHour = new Date(curTime + TimeUnit.DAYS.toMillis(1));
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        return format1.format(afterAddingHour);
    }

    /**
     * Difference in milliseconds, end minus start, so two times one hour apart give 3,600,000.
     * Returns 0 on failure.
     */
    static long getDateDifference(String startDate, String endDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        //HH converts hour in 24 hours format (0-23)
        try {
            Date d1 = sdf.parse(startDate);
            Date d2 = sdf.parse(endDate);

            // in milliseconds
            return d2.getTime() - d1.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * The input must carry a '.SSS' millisecond part after the seconds; without it the parse fails
     * and "" is returned.
     */
    static String getFeedNotificationDateFormat(String date) {

        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input.parse(date);
            eventDate = output.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * Same conversion as getEventDetailDateFormat.
     */
    static String getPastNoteDateFormat(String date) {

        SimpleDateFormat input1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat output1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input1.parse(date);
            eventDate = output1.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;

    }

    /**
     * The caller's parser decides which pattern and zone are read; the output is always
     * MM-dd-yyyy.
     */
    static String getDateFormat(String date, SimpleDateFormat parser) {

        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date printDate = parser.parse(date);
            eventDate = formatter.format(printDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * Like getDateFormat, but prints the ISO-like pattern, so any input shape the parser accepts
     * can be normalized.
     */
    static String getDateFormatYYYY_MM_dd_T_HH_mm_ss(String date, SimpleDateFormat parser) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        String eventDate = "";

        try {
            Date printDate = parser.parse(date);
            eventDate = formatter.format(printDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * ISO-like timestamp to MM-dd-yyyy, with the time of day dropped.
     */
    static String postTaskDateFormat(String date) {

        SimpleDateFormat input1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input1.parse(date);
            eventDate = output.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * Fully caller-defined conversion; returns "" when the text does not match inputFormat.
     */
    static String getDateAsInputAndOutputFormat(String date, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {

        String eventDate = "";

        try {
            Date formatDate = inputFormat.parse(date);
            eventDate = outputFormat.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * Prints the current moment with whatever pattern, zone and locale the given format carries.
     */
    static String getCurrentDateAsInputFormat(SimpleDateFormat inputFormat) {

        // Get the date today using Calendar object.
        Date today = Calendar.getInstance().getTime();
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        return inputFormat.format(today);
    }

    /**
     * Minutes to hours, with at most two decimals in the default locale's number format: 90 gives
     * "1.5", 100 gives "1.67", and 120 gives "2". The cast is needed because integer division
     * would turn 90/60 into 1.
     */
    static String getEstimateTimeFormat(int time) {

        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(2);
        return formatter.format((double) time / 60);
    }

    /**
     * Chosen from the 24-hour clock: hours 0 to 11 give morning, 12 to 14 afternoon, 15 to 20
     * evening, and 21 to 23 night. So 14:59 is afternoon and 15:00 is evening.
     */
    static String getGreetingText() {

        String greetingText;
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        if (timeOfDay < 12) {
            greetingText = "Good Morning";
        } else if (timeOfDay >= 12 && timeOfDay < 15) {
            greetingText = "Good Afternoon";
        } else if (timeOfDay >= 15 && timeOfDay < 21) {
            greetingText = "Good Evening";
        } else if (timeOfDay >= 21) {
            greetingText = "Good Night";
        } else {
            greetingText = null;
        }
        return greetingText;
    }

    /**
     * The 'd MMMM' output has no leading zero on the day and a full month name, which is the shape
     * getOrdinalDate expects.
     */
    static String getCalenderScreenSelectedDateFormat(String date) {

        SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input.parse(date);
            eventDate = simpleDateFormat.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;
    }

    /**
     * ISO-like timestamp to 'MMM dd, yyyy', without the weekday.
     */
    static String getNewEventDetailDateFormat(String date) {

        SimpleDateFormat input1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat output1 = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        String eventDate = "";

        try {
            Date formatDate = input1.parse(date);
            eventDate = output1.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eventDate;

    }

    /**
     * Adds an English suffix to the first space-separated piece: "21 March" becomes "21st March".
     * Days 11, 12 and 13 fall to the default branch and get "th". A leading zero such as "01" also
     * gets "th". Input with no space throws ArrayIndexOutOfBoundsException, and any pieces after
     * the second are dropped.
     */
    static String getOrdinalDate(String date) {

        String ordinalDate;

        String[] dates = date.split(" ");

        switch (dates[0]) {
            case "1":
            case "21":
            case "31":
                ordinalDate = dates[0] + "st " + dates[1];
                break;

            case "2":
            case "22":
                ordinalDate = dates[0] + "nd " + dates[1];
                break;

            case "3":
            case "23":
                ordinalDate = dates[0] + "rd " + dates[1];
                break;

            default:
                ordinalDate = dates[0] + "th " + dates[1];
                break;
        }
        return ordinalDate;
    }

    /**
     * Today in yyyy-MM-dd, the shape getSelectedDateFormat reads.
     */
    static String getCurrentDateAsYYYY_MM_dd() {

        // Create an instance of SimpleDateFormat used for formatting
        // the string representation of date year-month-day
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Get the date today using Calendar object.
        Date today = Calendar.getInstance().getTime();
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        return df.format(today);
    }
}
