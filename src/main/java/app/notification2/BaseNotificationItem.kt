package app.notification2

import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationItem as NotificationFragment
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

/**
 * Holds the read date in memory. Subclasses supply every displayed field from their own fragment.
 */
abstract class BaseNotificationItem(
        private val fragment: NotificationFragment
) : NotificationItem {

    abstract fun getTypeLabel(): String
    abstract fun getSubtitle(): String?
    abstract fun getDescription(): String
    abstract fun getPhoto(): PhotoInfo?

    abstract override fun getCreatedDate(): Calendar
    abstract fun getLinkedItem(): ArticleInvestShortFragment?

    override fun isSeen(): Boolean {
        return super.isSeen()
    }

    override fun getDefaultDate(): Calendar {
        return super.getDefaultDate()
    }

    /**
     * Starts null and changes only through setReadDate. It is never derived from the fragment.
     */
    private var readDate: Calendar? = null

    override fun setReadDate(readDate: Calendar?) {
        this.readDate = readDate
    }

    override fun getReadDate(): Calendar? {
        return readDate
    }

    abstract fun getActorId(): String?
    abstract fun getActorName(): String?

    abstract override fun getFragment(): NotificationFragment

    fun fragmentId(): String {
        return getFragment().id
    }
}
