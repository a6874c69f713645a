/*
 * Wraps a reply-to-comment notification. The article is reached through the comment that was
 * replied to, and that article's info fragment supplies the id, creator name, teaser photo, title
 * and investment link, while the timestamps come from the fragment.
 */
package app.notification2

import android.net.Uri
import app.account4.toAccountModel
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationArticleInfoFragment
import app.feed12.NotificationCommentArticleReplyData
import app.injection2.ApplicationHolder
import java.util.Calendar

class ReplyItem(override val fragment: NotificationCommentArticleReplyData) : BaseNotificationItem(fragment) {
    /**
     * Goes through comment.article, so the item shows the article the comment belongs to rather
     * than the comment itself.
     */
    private val detail: NotificationArticleInfoFragment = fragment.onNotificationCommentArticleReply.notificationCommentArticleReplyFragment.comment.article.notificationArticleInfoFragment

    override val actorId: String? = detail.id
    override val actorName: String? = detail.creator.accountFragment.toAccountModel().name
    override val photo: PhotoInfo? = detail.teaser.photo?.let {
        val size = it.sizeM.photoFragment
        PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
    }
    override val subtitle: String? = detail.teaser.title

    override val endTime: Calendar = fragment.notifiedTime
    override val startTime: Calendar? = fragment.acknowledgedTime

    override val description: String
        get() {
            return ApplicationHolder.getApplication().getString(R.string.notifications__description_reply)
        }

    override val linkedItem: ArticleInvestShortFragment?
        get() {
            // Null when that article has no invest part.
            return detail.invest?.articleInvestShortFragment
        }

    /**
     * Unlike the other article items, this one is labelled with the comment type.
     */
    override val typeLabel: String
        get() {
            return ApplicationHolder.getApplication().getString(R.string.notifications__type_comment)
        }
}
