/*
 * Turns a billboard article from the feed query into exactly one feed row: a photo billboard, a
 * video billboard, or a sponsor-hidden banner once the sponsor status has been switched on. Data
 * flows from the constructor fragment into `article` and then into `billboard`, and each row
 * builder reads both, together with `itemId` and `targetId`. `onStatusChanged` is the only writer
 * of `sponsored`, so it has to run before `createItems` for the hidden banner to be built. Rows
 * that were already created are not updated by a later status change. No sub-items are loaded.
 */
package app.feed5

import android.net.Uri
import app.article.preview.getArticleBody
import app.article.preview.getArticleModel
import app.article.preview.getCarouselContent
import app.article.preview.getSortedVisibleBlocks
import app.feature.contract.ProfileRequestFactory
import app.feature.contract.StatusListener
import app.feature.contract.TokenProvider
import app.feed.view.SponsorBannerView
import app.feed12.BlockPhotosBlockFragment
import app.feed12.FeedItemBillboardArticleFeedItemFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.menu.SponsorMenuProvider
import app.schema.ArticleType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.billboard.BillboardView
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardDescView
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.view.media.VideoView
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class FeedBillboardArticleItem(
    private val fragment: FeedItemBillboardArticleFeedItemFragment,
) : FeedItemSection(), TokenProvider, StatusListener, ProfileRequestFactory {
    override val itemId: String = fragment.id
    override val targetId: String = fragment.stat_target
    override val isHighlighted: Boolean = true
    override val hasSeparator: Boolean = true
    override val isGrouped: Boolean = true
    override fun getStatus(): String = "FeedItemBillboardArticle"
    override fun getToken(): String = billboard.id
    /**
     * `billboard` on the next line is initialized from this value, so this declaration must stay
     * above it. Kotlin runs property initializers in declaration order, and swapping the two would
     * read `article` before it is set.
     */
    private val article = fragment.onFeedItemBillboardArticle.billboard_article.billboardArticleFragment
    private val billboard = article.article.articleFragment.getArticleModel()
    /**
     * Starts false, so the first build shows the content row until a status change arrives.
     */
    private var sponsored = false

    /**
     * Returns a single row whose id is `itemId`, then `||`, then the row type name; for example,
     * `f1||BILLBOARD_VIDEO`. Every article type other than video falls to the photo billboard, and
     * so does a null type.
     */
    override fun createItems() = mutableListOf<FeedItem>().apply {
        if (!sponsored) {
            add(
                when (billboard.type) {
                    ArticleType.video -> videoRow()
                    else -> billboardPhotosRow()
                }
            )
        } else {
            add(sponsorHiddenRow())
        }
    }

    override fun loadSubItems(): List<Disposable> = listOf()

    override fun onStatusChanged(isSponsored: Boolean, sponsorId: String) {
        this.sponsored = isSponsored
    }

    /**
     * Builds the request from this item's stat target, the billboard article id, the feed item id
     * and `status`.
     */
    override fun createProfileRequest(id: String) = SponsorMenuProvider.SponsorMenuData(
        statTarget = targetId,
        article = SponsorMenuProvider.SponsorMenuData.ArticleRef(billboard.id),
        feed = SponsorMenuProvider.SponsorMenuData.FeedRef(itemId),
        sponsorId = status
    )

    /**
     * Photos come from the body's carousel when its range data is present. Only when a link in
     * that chain is null does it fall back to the first photos block among the sorted visible
     * blocks; with neither, the list is empty. A carousel whose data list is empty yields an empty
     * list and does not fall back. Every photo uses the fullscreen size.
     */
    private fun billboardPhotosRow() = FeedSingleDao(
        id = "$itemId||${FeedItemType.BILLBOARD_PHOTOS}",
        type = FeedItemType.BILLBOARD_PHOTOS,
        data = BillboardView.Data(
            articleId = billboard.id,
            feedBillboardDescViewData = FeedBillboardDescView.Data(
                title = article.title,
                sponsoredBy = article.sponsored_by,
                caption = article.caption,
                statTarget = targetId
            ),
            photoViewDataList = (
                    billboard.getArticleBody().getCarouselContent()?.range?.data?.map {
                        PhotoInfo(it.id, Uri.parse(it.sizeFullscreen.photoFragment.src), it.pixelate, it.sizeFullscreen.photoFragment.width, it.sizeFullscreen.photoFragment.height)
                    }?.map { FeedBillboardPhotoView.Data(it, statTarget = targetId) }
                        ?: billboard.getArticleBody().getSortedVisibleBlocks().find { it.blockFragment is BlockPhotosBlockFragment }?.blockFragment?.let { bodyBlock ->
                            (bodyBlock as BlockPhotosBlockFragment).onBlockPhotos.photos.range.data.map {
                                PhotoInfo(it.id, Uri.parse(it.sizeFullscreen.photoFragment.src), it.pixelate, it.sizeFullscreen.photoFragment.width, it.sizeFullscreen.photoFragment.height)
                            }?.map { FeedBillboardPhotoView.Data(it, statTarget = targetId) }
                        }
                        ?: listOf<FeedBillboardPhotoView.Data>()
                    ),
            clickThrough = article.click_through,
            shareUrl = billboard.getArticleBody().share?.url,
            statTarget = targetId
        ),
        feedId = itemId
    )

    /**
     * Expects the body to carry a video attachment; a missing attachment or video throws at the
     * `!!`. The article's `click_through` picks both the overlay icon and the share text. With a
     * click-through, the caption's CTA text resource is used when it has one; otherwise the plain
     * share string is used.
     */
    private fun videoRow(): FeedSingleDao {
        val videoFragment = billboard.getArticleBody().attachment!!.articleAttachmentFragment.video!!.video.videoFragment
        val overlayIcon = if (article.click_through == null) 2131231479 else 2131231231
        val shareText =
            if (article.click_through != null) article.caption.ctaTextRes() ?: R.string.video__share
            else R.string.video__share

        // Duration arrives in seconds and is stored in milliseconds; 90 becomes 90000, and a
        // missing duration becomes 0. A null `src`, width or height throws.
        val videoData = VideoView.Data(
            url = videoFragment.src!!,
            articleId = billboard.id,
            shareArticleUrl = billboard.getArticleBody().share?.url,
            duration = TimeUnit.SECONDS.toMillis(videoFragment.duration?.toLong() ?: 0L),
            statTarget = targetId,
            viewUIData = VideoView.Data.ViewUIData(false, overlayIcon, shareText)
        )
        // The duration is converted here in the same way as for the player data, so both carry the
        // same milliseconds. The thumbnail is optional and uses the medium size.
        return FeedSingleDao(
            id = "$itemId||${FeedItemType.BILLBOARD_VIDEO}",
            type = FeedItemType.BILLBOARD_VIDEO,
            data = FeedBillboardView.Data(
                articleId = billboard.id,
                feedBillboardDescViewData = FeedBillboardDescView.Data(
                    title = article.title,
                    sponsoredBy = article.sponsored_by,
                    caption = article.caption,
                    statTarget = targetId
                ),
                clickThrough = article.click_through,
                shareUrl = billboard.getArticleBody().share?.url,
                videoData = FeedBillboardView.Data.VideoData(
                    videoViewData = videoData,
                    width = videoFragment.width!!,
                    height = videoFragment.height!!,
                    duration = TimeUnit.SECONDS.toMillis(videoFragment.duration?.toLong() ?: 0L),
                    thumbnail = videoFragment.thumbnail?.let {
                        PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height)
                    }
                ),
                statTarget = targetId
            ),
            feedId = itemId
        )
    }

    /**
     * Shown in place of the content once the item is sponsored. It carries the feed item id,
     * `status`, the article id, the billboard banner type and the stat target.
     */
    private fun sponsorHiddenRow() = FeedSingleDao(
        id = "$itemId||${FeedItemType.SPONSOR_HIDDEN}",
        type = FeedItemType.SPONSOR_HIDDEN,
        data = SponsorBannerView.Data(itemId, status, billboard.id, SponsorBannerView.Data.BannerType.BILLBOARD, targetId),
        feedId = itemId
    )
}
