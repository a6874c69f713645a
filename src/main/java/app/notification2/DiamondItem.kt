/*
 * Wraps a diamond-transfer notification. The transfer's target may or may not be an article, so
 * every article-derived field is null-safe, while the two timestamps always come from the fragment
 * itself.
 */
package app.notification2

import android.net.Uri
import app.account4.toAccountModel
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationArticleInfoFragment
import app.feed12.NotificationDiamondTransferFragment2
import app.injection2.ApplicationHolder
import java.util.Calendar

class DiamondItem(override val fragment: NotificationDiamondTransferFragment2) : BaseNotificationItem(fragment) {
    /**
     * Null when the transfer target has no article; then actorId, actorName, photo, subtitle and
     * linkedItem all end up null.
     */
    private val detail: NotificationArticleInfoFragment? = fragment.diamondTransfer.notificationDiamondTransferFragment.diamond_transfer.target.article?.notificationArticleInfoFragment

    override val actorId: String? = detail?.id
    override val actorName: String? = detail?.creator?.accountFragment?.toAccountModel()?.name
    override val photo: PhotoInfo? = detail?.teaser?.photo?.let {
        val size = it.sizeM.photoFragment
        PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
    }
    override val subtitle: String? = detail?.teaser?.title

    override val endTime: Calendar = fragment.notifiedTime
    override val startTime: Calendar? = fragment.acknowledgedTime

    /**
     * Fixed text with no arguments, so it is still available when detail is null.
     */
    override val description: String
        get() {
            return ApplicationHolder.getApplication().getString(R.string.notifications__description_diamond)
        }

    override val linkedItem: ArticleInvestShortFragment?
        get() {
            return detail?.invest?.articleInvestShortFragment
        }

    /**
     * Reports the post type label whether or not the target is an article.
     */
    override val typeLabel: String
        get() {
            return ApplicationHolder.getApplication().getString(R.string.notifications__type_post)
        }
}
