package com.b2c.model.calendar;

/**
 * Body of the calendar-date calls in DataManager; no screen fills it.
 */
public class CalendarDateRequest {
}
