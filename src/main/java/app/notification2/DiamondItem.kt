package app.notification2

import android.net.Uri
import app.account4.toAccountModel
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationArticleInfo
import app.feed12.NotificationDiamondTransferFragment2
import app.injection2.ApplicationHolder
import java.util.Calendar

/**
 * Item for a diamond transfer. The transfer may carry no article, so every article-derived field
 * here is nullable.
 */
class DiamondItem(private val fragment: NotificationDiamondTransferFragment2) : BaseNotificationItem(fragment) {
    /**
     * Null when the transfer has no article data. All fields below then become null rather than
     * failing.
     */
    private val detail: NotificationArticleInfo? = fragment.getDiamondTransfer().getData().getInfo().getData().getData()?.getNotificationArticleInfoFragment()

    private val actorId: String? = detail?.id
    private val actorName: String? = detail?.getCreator()?.getAccountFragment()?.toAccountModel()?.name
    /**
     * Null when there is no article, no teaser photo, or no medium size data path. Only the medium
     * size is used.
     */
    private val photo: PhotoInfo? = detail?.getTeaser()?.getPhoto()?.let {
        val size = it.getSizeM().getData()
        PhotoInfo(it.getId(), Uri.parse(size.getSrc()), it.getPixelate(), size.getHeight(), size.getWidth())
    }
    private val subtitle: String? = detail?.getTeaser()?.getTitle()

    private val createdDate: Calendar = fragment.getNotifiedTime()
    private val eventDate: Calendar = fragment.getAcknowledgedTime()

    override fun getFragment(): NotificationDiamondTransferFragment2 {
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
        return ApplicationHolder.getApplication().getString(R.string.notifications__description_diamond)
    }

    override fun getLinkedItem(): ArticleInvestShortFragment? {
        // Null when there is no article or the article has no invest data.
        return detail?.getInvest()?.getArticleInvestShortFragment()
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
