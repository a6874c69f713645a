/*
 * Base for notification items that each wrap one feed notification fragment. Subclasses supply the
 * display fields and the two timestamps, and this class maps those timestamps onto the item
 * contract and keeps a read date that is set on the instance.
 */
package app.notification2

import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationItem as NotificationFragment
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

abstract class BaseNotificationItem(
        override val fragment: NotificationFragment
) : NotificationItem {

    abstract val typeLabel: String
    abstract val subtitle: String?
    abstract val description: String
    abstract val photo: PhotoInfo?
    abstract val linkedItem: ArticleInvestShortFragment?

    /** The acknowledged time, null until the notification is acknowledged. */
    abstract val startTime: Calendar?

    /** The notified time. */
    abstract val endTime: Calendar

    /**
     * Creation date is the notified time, so it is never null.
     */
    override val createdDate: Calendar get() = endTime

    override val eventDate: Calendar? get() = startTime

    override fun isSeen(): Boolean {
        return super.isSeen()
    }

    override fun getDefaultDate(): Calendar {
        return super.getDefaultDate()
    }

    /**
     * Held only in memory on this instance and null until setReadDate is called; passing null
     * clears it again.
     */
    private var readDate: Calendar? = null

    override fun setReadDate(readDate: Calendar?) {
        this.readDate = readDate
    }

    override fun getReadDate(): Calendar? {
        return readDate
    }

    abstract val actorId: String?
    abstract val actorName: String?

    fun fragmentId(): String {
        return fragment.id
    }
}
