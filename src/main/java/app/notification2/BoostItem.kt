/*
 * Turns a sponsor-review notification into a notification item whose content depends on what was
 * sponsored. The sponsor is matched against two subtypes. An article sponsor supplies the post
 * used for the actor id, the creator name, a medium-size teaser photo and the linked investment. A
 * page sponsor supplies the page account, whose small profile photo is shown. The review status
 * picks the description, and the purchase title becomes the subtitle.
 */
package app.notification2

import android.net.Uri
import app.account4.toAccountModel
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationSponsorReviewFragment
import app.feed12.ReviewedSponsorFragment
import app.injection2.ApplicationHolder
import app.schema.SponsorReviewStatusEnum
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

internal class BoostItem(
    override val fragment: NotificationSponsorReviewFragment
) : BaseNotificationItem(fragment) {

    /**
     * The sponsor may be null, so every value derived from it below is null-safe.
     */
    private val target = fragment.onNotificationSponsorReview.notificationReviewedSponsorFragment.sponsor_purchase.sponsor
    /**
     * Only one of post and follower is non-null: post for an article sponsor, follower for a page
     * sponsor. Both are null when the sponsor is null.
     */
    private val post = target?.onSponsorArticle?.article?.notificationArticleInfoFragment
    private val follower = target?.onSponsorPage?.page?.pageOnAccountFragment

    enum class ContentKind {
        Article,
        Page,
    }

    /**
     * Any target other than an article sponsor, including null, maps to Page.
     */
    val kind = when (target) {
        is ReviewedSponsorFragment.SponsorArticleSponsor -> ContentKind.Article
        is ReviewedSponsorFragment.SponsorPageSponsor -> ContentKind.Page
        else -> ContentKind.Page
    }

    /**
     * Taken from the post's creator, so it is null for page sponsors.
     */
    private val name = post?.creator?.accountFragment?.toAccountModel()?.name

    private val notifiedDate = fragment.notifiedTime
    private val updatedTime = fragment.acknowledgedTime
    override val startTime: Calendar?
        get() = updatedTime

    override val endTime: Calendar
        get() = notifiedDate

    /**
     * Null for page sponsors, which leaves actorId null as well.
     */
    private val itemId = post?.id
    override val actorId: String?
        get() = itemId

    override val actorName: String?
        get() = name

    /**
     * A target that matches neither subtype, including null, gets a fixed literal rather than a
     * localized string.
     */
    override val typeLabel: String
        get() = when (target) {
            is ReviewedSponsorFragment.SponsorArticleSponsor -> ApplicationHolder.application.getLocalizedString(R.string.notifications__type_boost_post)
            is ReviewedSponsorFragment.SponsorPageSponsor -> ApplicationHolder.application.getLocalizedString(R.string.notifications__type_boost_follower)
            else -> "Unknown Type"
        }

    /**
     * Only the approved status gives the approval text; every other status value falls to the
     * rejection text.
     */
    override val description: String
        get() = when (fragment.onNotificationSponsorReview.notificationReviewedSponsorFragment.status) {
            SponsorReviewStatusEnum.approved -> {
                ApplicationHolder.application.getLocalizedString(R.string.notifications__description_approve)
            }
            else -> {
                ApplicationHolder.application.getLocalizedString(R.string.notifications__description_reject)
            }
        }

    override val subtitle: String
        get() = fragment.onNotificationSponsorReview.notificationReviewedSponsorFragment.sponsor_purchase.title

    /**
     * Computed once at construction. Article sponsors use the teaser's medium size and page
     * sponsors use the profile's small size. A missing photo at any step yields null.
     */
    override val photo: PhotoInfo? = when (target) {
        is ReviewedSponsorFragment.SponsorArticleSponsor -> post?.teaser?.photo?.let { photo ->
            val sizeM = photo.sizeM.photoFragment
            PhotoInfo(photo.id, Uri.parse(sizeM.src), photoPixelateString = photo.pixelate, photoW = sizeM.width, photoH = sizeM.height)
        }
        is ReviewedSponsorFragment.SponsorPageSponsor -> follower?.profile?.photo?.let { photo ->
            val sizeS = photo.sizeS.photoFragment
            PhotoInfo(photo.id, Uri.parse(sizeS.src), photoPixelateString = photo.pixelate, photoW = sizeS.width, photoH = sizeS.height)
        }
        else -> null
    }

    /**
     * Reads the post's investment, so it is null whenever there is no article post.
     */
    override val linkedItem: ArticleInvestShortFragment?
        get() = post?.invest?.articleInvestShortFragment

}
