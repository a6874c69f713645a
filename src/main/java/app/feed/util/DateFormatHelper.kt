/*
 * Turns Calendar and Instant values into date strings and date-time strings with a numeric zone
 * offset, using the device's default locale and time zone. One lazily built instance is shared
 * through the companion, and its two SimpleDateFormat objects are created on first use and then
 * reused by every call. formatMonthStart edits a clone, so the caller's calendar is left
 * unchanged. It relies on Calendar leniency, so a December input rolls over to January 1 of the
 * next year at midnight.
 */
package app.feed.util

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

internal class DateFormatHelper {

    companion object {

        val instance: DateFormatHelper by lazy {
            DateFormatHelper()
        }

        /**
         * The property instance already compiles to a getInstance getter, so this function needs a
         * different JVM name to avoid a signature clash. Both return the same object.
         */
        @JvmName("instanceOf") fun getInstance(): DateFormatHelper = instance
    }

    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    private val dateTimeFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    }

    // format Calender to dateString
    fun formatDate(cal: Calendar): String {
        return dateFormat.format(
            cal.time,
        )
    }

    // format the first day of the following month to dateTimeString
    fun formatMonthStart(cal: Calendar): String = dateTimeFormat.format(
        (cal.clone() as? Calendar)!!.apply {
            set(Calendar.MONTH, get(Calendar.MONTH) + 1)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time,
    )

    // format Instant to dateTimeString
    fun formatInstant(instant: Instant): String = DateTimeFormatter
        .ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        .withZone(
            ZoneId.systemDefault(),
        ).format(instant)

    // format Calender to dateTimeString
    fun formatDateTime(cal: Calendar): String = dateTimeFormat.format(cal.time)
}
