package timeformat

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Returns the difference between two days
 *
 * The result is the count of calendar days between the day of [this] Calendar instance
 * and the day of [currentTime]
 *
 * If this instance is before [currentTime], then the result will be positive.
 * If this instance is the same as [currentTime], then the result will be `0`.
 * If this instance is after [currentTime], then the result will be negative.
 *
 * @property currentTime the Calendar instance to compare against
 *
 * @return the number of days between this Calendar instance and [currentTime]
 */
fun Calendar.daysBetween(currentTime: Calendar): Int {

    // Works on fresh copies so the caller's Calendars stay unchanged; midnight is taken in the
    // copy's time zone.
    val newDay = TimeSettings.calendarProvider()
    newDay.time = this.time
    newDay.set(Calendar.HOUR_OF_DAY, 0)
    newDay.set(Calendar.MINUTE, 0)
    newDay.set(Calendar.SECOND, 0)
    newDay.set(Calendar.MILLISECOND, 0)

    val currentDay = TimeSettings.calendarProvider()
    currentDay.time = currentTime.time
    currentDay.set(Calendar.HOUR_OF_DAY, 0)
    currentDay.set(Calendar.MINUTE, 0)
    currentDay.set(Calendar.SECOND, 0)
    currentDay.set(Calendar.MILLISECOND, 0)

    // 86400000 ms is one day. Both sides are cut to midnight, so time of day is ignored: 23:59
    // yesterday against 00:01 today gives 1.
    return Math.round((currentDay.timeInMillis - newDay.timeInMillis) / 86400000.0).toInt()
}

/**
 * Returns the number of days since [this] Calendar instance
 *
 * @return the number of days since [this] Calendar instance
 */
fun Calendar.daysSince(): Int {
    // Positive for past dates, for example 1 for any time yesterday.
    return daysBetween(TimeSettings.calendarProvider())
}

/**
 * Returns the date without a time component
 *
 * Using [Locale.getDefault] if [locale] is not provided
 *
 * @property zone the zone to use
 * @property locale the locale to use
 * @return Date without a time component
 */
fun Calendar.formatDate(
    zone: TimeZone? = null,
    locale: Locale = Locale.getDefault()
): String =
    SimpleDateFormat("d MMM yyyy", locale).apply {
        // A null zone keeps the formatter's default zone.
        zone?.let {
            timeZone = it
        }
    }.format(time)

/**
 * Returns the date and the time
 *
 * @property zone the zone to use
 * @property locale the locale to use
 * @return a date and time
 */
fun Calendar.formatDate(
    context: Context,
    alwaysShowYear: Boolean = false,
    zone: TimeZone? = null,
    locale: Locale = Locale.getDefault()
): String = formatDate(context, alwaysShowYear, TimeSettings.calendarProvider(), zone, locale)

/** The date and the time, as formatDate(context) gives them, under the name 14 callers use. */
fun Calendar.formatDateAndTime(context: Context, alwaysShowYear: Boolean = false): String =
    formatDate(context, alwaysShowYear)

/**
 * Returns the date and the time
 *
 * The year is left out when it matches the year of [currentTime], unless [alwaysShowYear] is set
 *
 * @property zone the zone to use
 * @property locale the locale to use
 * @return a date and time
 */
internal fun Calendar.formatDate(
    context: Context,
    alwaysShowYear: Boolean,
    currentTime: Calendar,
    zone: TimeZone?,
    locale: Locale
): String {

    // 24-hour clock without a leading zero on the hour, for example 9:05.
    val time = SimpleDateFormat("H:mm", locale).apply {
        zone?.let {
            timeZone = it
        }
    }.format(time)

    // The years are read in each Calendar's own zone, not in zone.
    val dateFormat = if (currentTime.get(Calendar.YEAR) != get(Calendar.YEAR) || alwaysShowYear) {
        "d MMM yyyy"
    } else {
        "d MMM"
    }

    val dateString = SimpleDateFormat(dateFormat, locale).apply {
        zone?.let {
            timeZone = it
        }
    }.format(this.time)

    // The resource receives the date first and the time second.
    return context.getString(TimeSettings.config.date_format__date_with_time, dateString, time)
}

/**
 * Returns the month and year. For example, `April 2019`
 *
 * Using [Locale.getDefault] if [locale] is not provided
 *
 * @property zone the zone to use
 * @property locale the locale to use
 * @return a date without a time component
 */
fun Calendar.formatMonthYear(
    zone: TimeZone? = null,
    locale: Locale = Locale.getDefault()
): String =
    SimpleDateFormat("MMMM yyyy", locale).apply {
        zone?.let {
            timeZone = it
        }
    }.format(time)

/**
 * Returns the compact time passed since [this] Calendar instance
 *
 * @return the time passed between this Calendar instance and [TimeSettings.calendarProvider]
 */
fun Calendar.timeAgo(context: Context): String {
    return timeAgoCompact(context, TimeSettings.calendarProvider())
}

/**
 * Returns the difference between two times in a compact form
 *
 * The format of the result is:
 *
 * - 3m (minutes)
 * - 4h (hours)
 * - 5d (days)
 * - 6w (weeks)
 * - 7y (years)
 *
 * Times in the future or less than a minute ago give the "now" string.
 *
 * @property currentTime the Calendar instance to compare against
 *
 * @return the time passed between this Calendar instance and [currentTime]
 */
internal fun Calendar.timeAgoCompact(
    context: Context,
    currentTime: Calendar,
): String {

    // Positive when this lies in the past. Each unit truncates, so 59 seconds is 0 minutes and 119
    // minutes is 1 hour.
    val milliseconds = currentTime.timeInMillis - timeInMillis
    val seconds = milliseconds / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    val days = hours / 24
    val weeks = days / 7

    return when {
        // A future time would give negative counts, so it shows as now.
        seconds < 0 -> context.getString(TimeSettings.config.date_format__now)
        this == currentTime -> context.getString(TimeSettings.config.date_format__now)
        minutes < 1 -> context.getString(TimeSettings.config.date_format__now)
        minutes < 60 -> "${minutes}m"
        hours < 24 -> "${hours}h"
        days < 7 -> "${days}d"
        // Covers up to 370 days, since 370 / 7 is still 52; 371 days falls through to years.
        weeks <= 52 -> "${weeks}w"

        else -> {
            // Plain calendar-year difference, lowered by one below while the anniversary is still
            // ahead.
            val yearsAgo = currentTime.get(Calendar.YEAR) - get(Calendar.YEAR)

            // This date moved into the current year, to tell whether its anniversary has passed yet
            val cal = TimeSettings.calendarProvider().apply {
                time = currentTime.time
                timeInMillis = this@timeAgoCompact.timeInMillis
                set(
                    currentTime.get(Calendar.YEAR),
                    this@timeAgoCompact.get(Calendar.MONTH),
                    this@timeAgoCompact.get(Calendar.DAY_OF_MONTH)
                )
            }

            // cal keeps this time of day, so the anniversary counts once that moment is reached.
            // Example: from 10 Mar 2020 to 5 Mar 2022, yearsAgo is 2, but 10 Mar 2022 is still
            // ahead, so 1y.
            if (currentTime >= cal) "${yearsAgo}y" else "${yearsAgo - 1}y"
        }
    }

}

/**
 * Returns the time passed, for example "5 minutes ago", or a contextual date with time
 *
 * For example, "Today at, 20:49"
 *
 * @property currentTime the Calendar instance to compare against
 * @return a human-friendly date for [this] Calendar instance and [currentTime]
 */
fun Calendar.relativeTimeAgo(
    context: Context,
    currentTime: Calendar,
    zone: TimeZone?,
    locale: Locale
): String {
    val milliseconds = currentTime.timeInMillis - timeInMillis
    val seconds = milliseconds / 1000
    val minutes = seconds / 60
    val hours = minutes / 60

    return when {
        seconds < 0 -> context.getString(TimeSettings.config.date_format__now)
        this == currentTime -> context.getString(TimeSettings.config.date_format__now)
        minutes < 1 -> context.getString(TimeSettings.config.date_format__now)
        minutes < 60 -> when {
            // minutes is a Long, hence the 1L literal.
            minutes == 1L -> context.getString(TimeSettings.config.date_format__minute_ago)
            else -> context.getString(TimeSettings.config.date_format__minutes_ago, minutes)
        }
        // Relative hours stop at 10; from 11 hours on, the day label with the time is shown
        // instead.
        hours < 11 -> when {
            hours == 1L -> context.getString(TimeSettings.config.date_format__hour_ago)
            else -> context.getString(TimeSettings.config.date_format__hours_ago, hours)
        }
        // The time isn't within the bounds of finding minutes or hours ago
        else -> formatRelativeDayWithTime(context, currentTime, zone, locale)
    }
}

/**
 * Compares against the current time from TimeSettings.calendarProvider.
 */
fun Calendar.relativeTimeAgo(
    context: Context,
    zone: TimeZone? = null,
    locale: Locale = Locale.getDefault()
): String = relativeTimeAgo(context, TimeSettings.calendarProvider(), zone, locale)

/**
 * Returns "Tomorrow", "Today", "Yesterday" or the date without a time component
 */
fun Calendar.formatRelativeDay(
    context: Context,
    currentTime: Calendar,
    zone: TimeZone?,
    locale: Locale
): String {

    // -1 means this is the day after currentTime, 1 the day before.
    return when (daysBetween(currentTime)) {
        -1 -> context.getString(TimeSettings.config.date_format__tomorrow)
        0 -> context.getString(TimeSettings.config.date_format__today)
        1 -> context.getString(TimeSettings.config.date_format__yesterday)
        else -> SimpleDateFormat(
            when (currentTime.get(Calendar.YEAR) == get(Calendar.YEAR)) {
                // The year is left out only when both Calendars fall in the same year.
                true -> "d MMM"
                false -> "d MMM yyyy"
            }, locale
        ).apply {
            zone?.let {
                timeZone = it
            }
        }.format(time)
    }
}

fun Calendar.formatRelativeDay(
    context: Context,
    zone: TimeZone? = null,
    locale: Locale = Locale.getDefault()
) = formatRelativeDay(context, TimeSettings.calendarProvider(), zone, locale)

/**
 * Returns the relative day or the date, together with the time
 */
fun Calendar.formatRelativeDayWithTime(
    context: Context,
    currentTime: Calendar,
    zone: TimeZone?,
    locale: Locale
): String {

    val time = SimpleDateFormat("H:mm", locale).apply {
        zone?.let {
            timeZone = it
        }
    }.format(time)

    // Same day mapping as formatRelativeDay, with each label carrying the time.
    return when (daysBetween(currentTime)) {
        -1 -> context.getString(TimeSettings.config.date_format__tomorrow_with_time, time)
        0 -> context.getString(TimeSettings.config.date_format__today_with_time, time)
        1 -> context.getString(TimeSettings.config.date_format__yesterday_with_time, time)
        else -> context.getString(TimeSettings.config.date_format__date_with_time, SimpleDateFormat(
            when (currentTime.get(Calendar.YEAR) == get(Calendar.YEAR)) {
                true -> "d MMM"
                false -> "d MMM yyyy"
            }, locale
        ).apply {
            zone?.let {
                timeZone = it
            }
        }.format(this.time), time)
    }

}

/**
 * Compares against the current time from TimeSettings.calendarProvider.
 */
fun Calendar.formatRelativeDayWithTime(
    context: Context,
    zone: TimeZone? = null,
    locale: Locale = Locale.getDefault()
): String {

    return formatRelativeDayWithTime(context, TimeSettings.calendarProvider(), zone, locale)
}
