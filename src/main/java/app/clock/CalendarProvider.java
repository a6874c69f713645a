/*
 * Single-method source of a java.util.Calendar for its callers.
 */
package app.clock;

import java.util.Calendar;

public interface CalendarProvider {
    Calendar getCalendar();
}
