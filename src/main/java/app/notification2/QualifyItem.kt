/*
 * Wraps an article-qualify notification. The qualified article's info fragment is the source of
 * the item's id, creator name, teaser photo, title and investment link, and the notified and
 * acknowledged times come straight from the fragment.
 */
package app.notification2

import android.net.Uri
import app.account4.toAccountModel
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationArticleInfoFragment
import app.feed12.NotificationArticleQualifyNotificationFragment
import app.injection2.ApplicationHolder
import java.util.Calendar

class QualifyItem(override val fragment: NotificationArticleQualifyNotificationFragment) : BaseNotificationItem(fragment) {
    /**
     * Every step of this chain is non-null typed, so detail always exists; only the photo and the
     * invest part below are optional.
     */
    private val detail: NotificationArticleInfoFragment = fragment.onNotificationArticleQualify.notificationQualifiedArticleFragment.article.notificationArticleInfoFragment

    override val actorId: String? = detail.id
    override val actorName: String? = detail.creator.accountFragment.toAccountModel().name
    override val photo: PhotoInfo? = detail.teaser.photo?.let {
        val size = it.sizeM.photoFragment
        PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
    }
    override val subtitle: String? = detail.teaser.title

    override val endTime: Calendar = fragment.notified_time
    override val startTime: Calendar? = fragment.acknowledged_time

    override val description: String
        get() {
            return ApplicationHolder.getApplication().getString(R.string.notifications__description_qualify)
        }

    /**
     * Recomputed on every read; null when the article has no invest part.
     */
    override val linkedItem: ArticleInvestShortFragment?
        get() {
            return detail.invest?.articleInvestShortFragment
        }

    /**
     * Uses the post type label, like the other article notifications.
     */
    override val typeLabel: String
        get() {
            return ApplicationHolder.getApplication().getString(R.string.notifications__type_post)
        }
}
