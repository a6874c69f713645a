/*
 * Extension functions turn a NorteViaFragment into data for several series views: a preview card,
 * a stat block, a full series item, a shared series item, a header and a horizontal item. One-line
 * getters each read one field, and the builders call them rather than reading the fragment
 * directly. Every builder that has a stat section calls toStatArgs, so stat values come from a
 * single place. The header block is written out the same way in toSeriesViewArgs,
 * toShareSeriesArgs, toHeaderViewArgs and toHorizontalItemArgs, so a change to one must be
 * repeated in the others to keep them aligned. The caller's statTarget is passed unchanged into
 * every nested object.
 */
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

fun NorteViaFragment.getViewCount() = article_types.audio
fun NorteViaFragment.getLikeCount() = article_types.read
fun NorteViaFragment.getCommentCount() = article_types.video
/**
 * Null when the fragment has no bookmark. Every header builder passes it on as bookmarkAction.
 */
fun NorteViaFragment.getBadge() = bookmark?.action
/**
 * Null when the profile has no cover. Uri.parse does not validate the URL, so a malformed one
 * still yields a PhotoInfo.
 */
fun NorteViaFragment.getPhotoInfo() = profile.cover?.let { photo ->
    val image = photo.sizeM.photoFragment
    PhotoInfo(photo.id, Uri.parse(image.src), photo.pixelate, image.width, image.height)
}
/**
 * Reads articles.count, which every builder here uses as articlesCount.
 */
fun NorteViaFragment.getShareCount() = articles.count
/**
 * getDescription reads profile.introduction and getSummary reads profile.title, and these fill the
 * description or introduction fields and the teaserTitle or title fields.
 */
fun NorteViaFragment.getDescription() = profile.introduction
/**
 * Owner id and name come from the page's account fragment. Only the name reaches the header data,
 * and the id is used only as creatorId in the preview data.
 */
fun NorteViaFragment.getOwnerId() = page.pageOnAccountShortFragment.id
fun NorteViaFragment.getOwnerName() = page.pageOnAccountShortFragment.name
/**
 * Keeps stat.reach nullable, and toStatArgs passes it unchanged as the first ArticleStatData
 * argument, so a missing stat reaches the stat view as null.
 */
fun NorteViaFragment.getRank() = stat?.reach
/**
 * Falls back to 0 when reactions is null, and toStatArgs uses it as _reactionCount.
 */
fun NorteViaFragment.getEpisodeCount() = seriesTeaserReactionFragment.reactions?.count ?: 0
fun NorteViaFragment.getSummary() = profile.title

/**
 * The fields are filled by what each getter reads, not by its name: the articles count is
 * articles.count, and the read, video and audio counts are article_types' own.
 */
fun NorteViaFragment.toPreviewArgs(showButtonOption: Boolean, statTarget: String): NorteViaView.SeriesData = NorteViaView.SeriesData(
    seriesId = id,
    status = status,
    creatorId = getOwnerId(),
    creatorName = getOwnerName(),
    description = getDescription(),
    teaserTitle = getSummary(),
    teaserPhotoM = getPhotoInfo(),
    articlesCount = getShareCount(),
    articleTypeReadCount = getLikeCount(),
    articleTypeVideoCount = getCommentCount(),
    articleTypeAudioCount = getViewCount(),
    showButtonOption = showButtonOption,
    statTarget = statTarget
)

/**
 * Defaults to 0 when stat or click is null, unlike getRank, which keeps its null. toStatArgs feeds
 * it in as shareClickCount.
 */
fun NorteViaFragment.getBadgeCount(): Int = stat?.click?.share ?: 0
/**
 * Reads the fragment's own stat_target. The builders in this file take statTarget from their
 * caller instead.
 */
fun NorteViaFragment.getSourceId(): String = stat_target

/**
 * The engagement target is the series itself, with no share origin attached. The three positional
 * arguments after it are passed as null, null and false.
 */
fun NorteViaFragment.toStatArgs(statTarget: String): SeriesStatView.StatData = SeriesStatView.StatData(
    seriesId = id,
    statData = StatCacheView.Data(
        target = EngagementTarget(
            targetId = id,
            targetType = EngagementTarget.EngagementTargetType.SERIES,
            targetNorroVex = null
        ),
        null,
        null,
        false,
        _reactionCount = getEpisodeCount(),
        _allStat = FeedEngagementStatView.ArticleStatData(getRank(), null, shareClickCount = getBadgeCount()),
        statTarget = statTarget
    ),
    statTarget = statTarget
)

/**
 * The header block matches what toHeaderViewArgs builds for the same showBookmark and statTarget,
 * and the stat block always comes from toStatArgs. showStatView is only passed through, so the
 * stat data is built even when it is false.
 */
fun NorteViaFragment.toSeriesViewArgs(
    statTarget: String,
    showBookmark: Boolean,
    showStatView: Boolean
): SeriesView.SeriesData = SeriesView.SeriesData(
    seriesId = id,
    showStatView = showStatView,
    _status = status,
    _seriesHeaderData = SeriesHeaderView.Data(
        seriesId = id,
        title = getSummary(),
        introduction = getDescription(),
        authorName = getOwnerName(),
        coverPhoto = getPhotoInfo(),
        articlesCount = getShareCount(),
        articleTypeReadCount = getLikeCount(),
        articleTypeVideoCount = getCommentCount(),
        articleTypeAudioCount = getViewCount(),
        bookmarkAction = getBadge(),
        showBookmark = showBookmark,
        statTarget = statTarget,
    ),
    _seriesStatData = toStatArgs(statTarget),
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
    showStatView = false,
    _status = status,
    _seriesHeaderData = SeriesHeaderView.Data(
        seriesId = id,
        title = getSummary(),
        introduction = getDescription(),
        authorName = getOwnerName(),
        coverPhoto = getPhotoInfo(),
        articlesCount = getShareCount(),
        articleTypeReadCount = getLikeCount(),
        articleTypeVideoCount = getCommentCount(),
        articleTypeAudioCount = getViewCount(),
        bookmarkAction = getBadge(),
        showBookmark = false,
        statTarget = statTarget,
    ),
    _seriesStatData = toStatArgs(statTarget),
    statTarget = statTarget,
)

/**
 * Builds the header on its own. It is the same block that the series, share and horizontal
 * builders nest, so all four must change together.
 */
fun NorteViaFragment.toHeaderViewArgs(
    showBookmark: Boolean,
    statTarget: String
): SeriesHeaderView.Data = SeriesHeaderView.Data(
    seriesId = id,
    title = getSummary(),
    introduction = getDescription(),
    authorName = getOwnerName(),
    coverPhoto = getPhotoInfo(),
    articlesCount = getShareCount(),
    articleTypeReadCount = getLikeCount(),
    articleTypeVideoCount = getCommentCount(),
    articleTypeAudioCount = getViewCount(),
    bookmarkAction = getBadge(),
    showBookmark = showBookmark,
    statTarget = statTarget,
)

/**
 * Takes the same inputs and builds the same nesting as toSeriesViewArgs. The only difference is
 * that it returns SeriesHorizontalItemView.SeriesData.
 */
fun NorteViaFragment.toHorizontalItemArgs(
    statTarget: String,
    showBookmark: Boolean,
    showStatView: Boolean,
): SeriesHorizontalItemView.SeriesData = SeriesHorizontalItemView.SeriesData(
    seriesId = id,
    showStatView = showStatView,
    _status = status,
    _seriesHeaderData = SeriesHeaderView.Data(
        seriesId = id,
        title = getSummary(),
        introduction = getDescription(),
        authorName = getOwnerName(),
        coverPhoto = getPhotoInfo(),
        articlesCount = getShareCount(),
        articleTypeReadCount = getLikeCount(),
        articleTypeVideoCount = getCommentCount(),
        articleTypeAudioCount = getViewCount(),
        bookmarkAction = getBadge(),
        showBookmark = showBookmark,
        statTarget = statTarget,
    ),
    _seriesStatData = toStatArgs(statTarget=statTarget),
    statTarget = statTarget,
)
