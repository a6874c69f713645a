package app.notification2

import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import app.feed12.AgencyPageBusinessFragment
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationAgencyRequestNotificationFragmentImpl
import app.injection2.ApplicationHolder
import java.util.Calendar

/**
 * Item for an agency request. Every display field comes from the page and business in the request
 * info, read once when the item is built.
 */
class BusinessPartnerItem(private val fragment: NotificationAgencyRequestNotificationFragmentImpl) : BaseNotificationItem(fragment) {
    private val detail: AgencyPageBusinessFragment = fragment.getOnNotificationAgencyRequestNotification().getData().getInfo().getData()

    private val actorId: String? = detail.getPage().id
    private val actorName: String? = detail.getPage().name
    /**
     * Null when the page has no profile or the profile has no photo. Only the medium size is used.
     */
    private val photo: PhotoInfo? = detail.getPage().getProfile()?.getPhoto()?.let {
        val size = it.getSizeM().getData()
        PhotoInfo(it.getId(), Uri.parse(size.getSrc()), it.getPixelate(), size.getHeight(), size.getWidth())
    }
    private val subtitle: String? = detail.getBusiness().name

    private val createdDate: Calendar = fragment.getNotifiedTime()
    /**
     * The event date is the acknowledged time, kept apart from the notified time used as the
     * created date.
     */
    private val eventDate: Calendar = fragment.getAcknowledgedTime()

    override fun getFragment(): NotificationAgencyRequestNotificationFragmentImpl {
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
        // A missing page name is passed as an empty string, so the format argument is never null.
        return ApplicationHolder.getApplication().getContext().getString(R.string.notifications__description_business_partner, detail.getPage().name ?: "")
    }

    override fun getLinkedItem(): ArticleInvestShortFragment? {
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
