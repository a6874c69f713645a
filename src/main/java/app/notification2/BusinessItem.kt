package app.notification2

import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import app.feed12.ArticleInvestShortFragment
import app.feed12.BusinessAdminFragment
import app.feed12.NotificationBusinessAdminNotificationFragment
import app.injection2.ApplicationHolder
import java.util.Calendar

/**
 * Item for a business admin notification. Its fields come from the business itself, read once at
 * construction.
 */
class BusinessItem(private val fragment: NotificationBusinessAdminNotificationFragment) : BaseNotificationItem(fragment) {
    private val detail: BusinessAdminFragment = fragment.getOnNotificationBusinessAdmin().getData().getInfo().getData()

    private val actorId: String? = detail.id
    /**
     * The business name serves as both the actor name and the subtitle.
     */
    private val actorName: String? = detail.name
    /**
     * Null when the business has no profile or the profile has no photo. Only the medium size is
     * used.
     */
    private val photo: PhotoInfo? = detail.getProfile()?.getPhoto()?.let {
        val size = it.getSizeM().getData()
        PhotoInfo(it.getId(), Uri.parse(size.getSrc()), it.getPixelate(), size.getHeight(), size.getWidth())
    }
    private val subtitle: String? = detail.name

    private val createdDate: Calendar = fragment.getNotifiedTime()
    private val eventDate: Calendar = fragment.getAcknowledgedTime()

    override fun getFragment(): NotificationBusinessAdminNotificationFragment {
        return fragment
    }

    override fun getEventDate(): Calendar {
        return eventDate
    }

    override fun getCreatedDate(): Calendar {
        return createdDate
    }

    override fun getActorId(): String? {
        return actorId
    }

    override fun getActorName(): String? {
        return actorName
    }

    override fun getDescription(): String {
        return ApplicationHolder.getApplication().getString(R.string.notifications__description_business)
    }

    override fun getLinkedItem(): ArticleInvestShortFragment? {
        // Business notifications never link to an invest item.
        return null
    }

    override fun getPhoto(): PhotoInfo? {
        return photo
    }

    override fun getSubtitle(): String? {
        return subtitle
    }

    override fun getTypeLabel(): String {
        return ApplicationHolder.getApplication().getString(R.string.notifications__type_business)
    }
}
