package app.notification2

import app.feed12.NotificationItem as NotificationFragment
import java.util.Calendar

/**
 * A notification as the list shows it: the fragment it was built from, its dates and whether it was read.
 */
interface NotificationItem {

    val fragment: NotificationFragment

    /** When the notification was made. */
    val createdDate: Calendar

    /** When it was acknowledged; null until then. */
    val eventDate: Calendar?

    fun getReadDate(): Calendar?

    fun setReadDate(readDate: Calendar?)

    /** Read once a read date is set. */
    fun isSeen(): Boolean = getReadDate() != null

    /** The date the list groups by (today or earlier): when the notification was made. */
    fun getDefaultDate(): Calendar = createdDate
}
