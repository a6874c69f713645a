package app.notification2

import android.net.Uri
import app.account4.toAccountModel
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationArticleInfo
import app.feed12.NotificationArticleQuarantineNotificationFragment
import app.injection2.ApplicationHolder
import java.util.Calendar

/**
 * Item for a quarantined article. Its fields are read once at construction from the article info.
 */
class QuarantineItem(private val fragment: NotificationArticleQuarantineNotificationFragment) : BaseNotificationItem(fragment) {
    private val detail: NotificationArticleInfo = fragment.getNotificationArticleQuarantine().getData().getInfo().getData()

    /**
     * The actor id is the article info's id, while the actor name comes from its creator.
     */
    private val actorId: String? = detail.id
    private val actorName: String? = detail.getCreator().getAccountFragment().toAccountModel().name
    /**
     * Null when the teaser has no photo. Only the medium size is used.
     */
    private val photo: PhotoInfo? = detail.getTeaser().getPhoto()?.let {
        val size = it.getSizeM().getData()
        PhotoInfo(it.getId(), Uri.parse(size.getSrc()), it.getPixelate(), size.getHeight(), size.getWidth())
    }
    private val subtitle: String? = detail.getTeaser().getTitle()

    private val createdDate: Calendar = fragment.getNotifiedTime()
    /**
     * The event date is the acknowledged time, distinct from the notified time used as the created
     * date.
     */
    private val eventDate: Calendar = fragment.getAcknowledgedTime()

    override fun getFragment(): NotificationArticleQuarantineNotificationFragment {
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
        return ApplicationHolder.getApplication().getString(R.string.notifications__description_quarantine)
    }

    override fun getLinkedItem(): ArticleInvestShortFragment? {
        // Null when the article carries no invest data.
        return detail.getInvest()?.getArticleInvestShortFragment()
    }

    override fun getPhoto(): PhotoInfo? {
        return photo
    }

    override fun getSubtitle(): String? {
        return subtitle
    }

    override fun getTypeLabel(): String {
        return ApplicationHolder.getApplication().getString(R.string.notifications__type_post)
    }
}
