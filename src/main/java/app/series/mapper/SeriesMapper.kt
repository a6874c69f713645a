package app.series.mapper

import android.net.Uri
import app.feed12.NorteViaFragment
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.StatCacheView
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.feed.view.EngagementTarget
import com.meltatra.longtunman.common.series.view.SeriesHeaderView
import com.meltatra.longtunman.common.series.view.SeriesHorizontalItemView
import com.meltatra.longtunman.common.series.view.SeriesStatView
import com.meltatra.longtunman.common.series.view.SeriesView
import com.meltatra.longtunman.feature.bookmark.view.NorteViaView

fun NorteViaFragment.getViewCount() = articleTypes.viewCount
fun NorteViaFragment.getLikeCount() = articleTypes.commentCount
fun NorteViaFragment.getCommentCount() = articleTypes.shareCount
fun NorteViaFragment.getBadge() = bookmark?.action
/**
 * Null when the profile has no photo. Uri.parse does not validate the URL, so a malformed one
 * still yields a PhotoInfo.
 */
fun NorteViaFragment.getPhotoInfo() = profile.photo?.let { photo ->
    val image = photo.fragments.photoFragment
    PhotoInfo(photo.id, Uri.parse(image.url), photo.caption, image.width, image.height)
}
fun NorteViaFragment.getShareCount() = articles.post
fun NorteViaFragment.getDescription() = profile.description
fun NorteViaFragment.getOwnerId() = page.node.id
fun NorteViaFragment.getOwnerName() = page.node.name
fun NorteViaFragment.getRank() = stat?.reach
/**
 * Falls back to 0 when there are no reactions, so the rank in toStatArgs is never null.
 */
fun NorteViaFragment.getEpisodeCount() = seriesTeaserReactionFragment.reactions?.count ?: 0
fun NorteViaFragment.getSummary() = profile.caption

/**
 * The fields are filled by what each getter reads, not by its name: position is articles.post,
 * commentCount is articleTypes.commentCount, and shareCount is articleTypes.shareCount.
 */
fun NorteViaFragment.toPreviewArgs(showButtonOption: Boolean, statTarget: String): NorteViaView.SeriesData = NorteViaView.SeriesData(
    seriesId = id,
    status = status,
    pageId = getOwnerId(),
    pageName = getOwnerName(),
    description = getDescription(),
    caption = getSummary(),
    photoInfo = getPhotoInfo(),
    position = getShareCount(),
    commentCount = getLikeCount(),
    shareCount = getCommentCount(),
    viewCount = getViewCount(),
    showButtonOption = showButtonOption,
    statTarget = statTarget
)

/**
 * Returns 0 when stat or its click block is null.
 */
fun NorteViaFragment.getBadgeCount(): Int = stat?.click?.share ?: 0
/**
 * Reads the fragment's own statTarget field, not any value passed in by a caller.
 */
fun NorteViaFragment.getSourceId(): String = statTarget

/**
 * The engagement target is the series itself, with no feedback attached. The three positional
 * arguments after it are passed as null, null and false.
 */
fun NorteViaFragment.toStatArgs(statTarget: String): SeriesStatView.StatData = SeriesStatView.StatData(
    seriesId = id,
    statData = StatCacheView.StatCacheData(
        engagementTarget = EngagementTarget(
            id = id,
            type = EngagementTarget.EngagementTargetType.SERIES,
            feedback = null
        ),
        null,
        null,
        false,
        rank = getEpisodeCount(),
        articlesStatData = FeedEngagementStatView.ArticleStatData(null, null, shareClickCount = getBadgeCount()),
        statTarget = statTarget
    ),
    statTarget = statTarget
)

/**
 * The subscription control follows showStatView, and the stat data is always built.
 */
fun NorteViaFragment.toSeriesViewArgs(
    statTarget: String,
    showBookmark: Boolean,
    showStatView: Boolean
): SeriesView.SeriesData = SeriesView.SeriesData(
    seriesId = id,
    showSubscription = showStatView,
    status = status,
    headerData = SeriesHeaderView.HeaderData(
        seriesId = id,
        caption = getSummary(),
        description = getDescription(),
        pageName = getOwnerName(),
        photoInfo = getPhotoInfo(),
        position = getShareCount(),
        commentCount = getLikeCount(),
        shareCount = getCommentCount(),
        viewCount = getViewCount(),
        badge = getBadge(),
        showBookmark = showBookmark,
        statTarget = statTarget,
    ),
    statData = toStatArgs(statTarget),
    statTarget = statTarget,
)

/**
 * The outer seriesId is norroVex.originId, while the header and stat data keep this fragment's
 * own id. Subscription and bookmark are always hidden here.
 */
fun NorteViaFragment.toShareSeriesArgs(
    statTarget: String,
    norroVex: NorroVex,
): SeriesView.SeriesData = SeriesView.SeriesData(
    seriesId = norroVex.originId,
    showSubscription = false,
    status = status,
    headerData = SeriesHeaderView.HeaderData(
        seriesId = id,
        caption = getSummary(),
        description = getDescription(),
        pageName = getOwnerName(),
        photoInfo = getPhotoInfo(),
        position = getShareCount(),
        commentCount = getLikeCount(),
        shareCount = getCommentCount(),
        viewCount = getViewCount(),
        badge = getBadge(),
        showBookmark = false,
        statTarget = statTarget,
    ),
    statData = toStatArgs(statTarget),
    statTarget = statTarget,
)

fun NorteViaFragment.toHeaderViewArgs(
    showBookmark: Boolean,
    statTarget: String
): SeriesHeaderView.HeaderData = SeriesHeaderView.HeaderData(
    seriesId = id,
    caption = getSummary(),
    description = getDescription(),
    pageName = getOwnerName(),
    photoInfo = getPhotoInfo(),
    position = getShareCount(),
    commentCount = getLikeCount(),
    shareCount = getCommentCount(),
    viewCount = getViewCount(),
    badge = getBadge(),
    showBookmark = showBookmark,
    statTarget = statTarget,
)

/**
 * Same header and stat mapping as toSeriesViewArgs, but it builds the horizontal item type.
 */
fun NorteViaFragment.toHorizontalItemArgs(
    statTarget: String,
    showBookmark: Boolean,
    showStatView: Boolean,
): SeriesHorizontalItemView.SeriesData = SeriesHorizontalItemView.SeriesData(
    seriesId = id,
    showSubscription = showStatView,
    status = status,
    headerData = SeriesHeaderView.HeaderData(
        seriesId = id,
        caption = getSummary(),
        description = getDescription(),
        pageName = getOwnerName(),
        photoInfo = getPhotoInfo(),
        position = getShareCount(),
        commentCount = getLikeCount(),
        shareCount = getCommentCount(),
        viewCount = getViewCount(),
        badge = getBadge(),
        showBookmark = showBookmark,
        statTarget = statTarget,
    ),
    statData = toStatArgs(statTarget=statTarget),
    statTarget = statTarget,
)
