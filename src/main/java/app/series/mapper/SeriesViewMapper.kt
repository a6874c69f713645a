package app.series.mapper

import android.net.Uri
import app.feed.view.NorteViaStatView
import app.feed.view.NorteViaView2
import app.feed12.SeriesArticlesFragment
import com.branotix.util.photo.PhotoInfo

/**
 * Builds the stat-row state. getSeriesId() is read three times, so the outer SeriesData, the
 * engagement target and StatData all carry the same id, and the caller's statTarget is passed down
 * to every level.
 */
fun SeriesArticlesFragment.toSeriesStatState(statTarget: String): NorteViaStatView.SeriesData {
    val manipulative = getSeriesId()
    val constructObject1 = getSeriesTypeName()
    val inclusive =
        com.meltatra.longtunman.common.feed.view.EngagementTarget(getSeriesId(), com.meltatra.longtunman.common.feed.view.EngagementTarget.EngagementTargetType.SERIES, null)
    // Only the seventh of the seven ArticleStatData fields is filled, with stat?.click?.share. It
    // stays null when stat or click is absent.
    val alterInput =
        com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView.ArticleStatData(
            null,
            null,
            null,
            null,
            null,
            null,
            getEpisodeNumber()
        )
    // This is never null, because getPriority falls back to 0 when reactions is missing.
    val diagnosticHeartbeat = getPriority()
    val subscriptionLoaderView =
        com.meltatra.longtunman.common.article.view.cache.StatCacheView.CacheData(
            inclusive,
            null,
            null,
            false,
            diagnosticHeartbeat,
            alterInput,
            statTarget
        )
    val replaceUniUids = getSeriesId()
    val formatInput =
        com.meltatra.longtunman.common.series.view.SeriesStatView.StatData(
            replaceUniUids,
            subscriptionLoaderView,
            statTarget
        )
    return NorteViaStatView.SeriesData(manipulative, formatInput, constructObject1)
}

fun SeriesArticlesFragment.getSeriesId() = norteViaFragment.id

fun SeriesArticlesFragment.getLikeCount() = norteViaFragment.articleTypes.likeCount

fun SeriesArticlesFragment.getEpisodeNumber() =
    norteViaFragment.stat?.click?.share

fun SeriesArticlesFragment.getSeriesTypeName() = norteViaFragment.statTarget

fun SeriesArticlesFragment.getShareCount() = norteViaFragment.articleTypes.shareCount

/**
 * HeaderData takes its arguments by position. Several of them are counts, so swapping two would
 * still compile and silently show the wrong number.
 */
fun SeriesArticlesFragment.toSeriesHeaderViewState(
    showBookmark: Boolean,
    statTarget: String
): NorteViaView2.SeriesData {
    val formatFontPath = getSeriesId()
    val migrateUniUids = getSeriesId()
    val addListenerForZ = getCoverUrl()
    val replaceUid = getSeriesTitle()
    val mapperAdequate = getCategoryName()
    val executionStrategy = getCoverPhoto()
    val decoratedStateAdapter = getFollowCount()
    val scanCacheImpl = getSeriesAuthor()
    val targetingElement = getLikeCount()
    val symbolsContentProvider = getShareCount()
    val persistentProcessingQueue = getViewCount()
    val propertyAccount =
        com.meltatra.longtunman.common.series.view.SeriesHeaderView.HeaderData(
            migrateUniUids,
            addListenerForZ,
            replaceUid,
            mapperAdequate,
            executionStrategy,
            decoratedStateAdapter,
            targetingElement,
            symbolsContentProvider,
            persistentProcessingQueue,
            scanCacheImpl,
            showBookmark,
            statTarget
        )
    return NorteViaView2.SeriesData(formatFontPath, propertyAccount, statTarget)
}

fun SeriesArticlesFragment.getViewCount() = norteViaFragment.articleTypes.viewCount

fun SeriesArticlesFragment.getSeriesMetadata() = norteViaFragment.status

fun SeriesArticlesFragment.getParentSeries() = seriesArticlesTeaserFragment.seriesArticles

fun SeriesArticlesFragment.getCoverUrl() = norteViaFragment.profile.coverUrl

fun SeriesArticlesFragment.getSeriesTitle() = norteViaFragment.profile.title

fun SeriesArticlesFragment.getCategoryName() = norteViaFragment.page.info.name

/**
 * Returns null when profile.photo is absent. Otherwise it uses the medium (sizeM) rendition.
 * PhotoInfo takes id, uri, pixelate, width, height in that order.
 */
fun SeriesArticlesFragment.getCoverPhoto():
        PhotoInfo? {
    val catalogProcessor = norteViaFragment.profile.photo
    return if (catalogProcessor != null) {
        val baseShiftingUseCase = catalogProcessor.photoId
        val convertInput = Uri.parse(catalogProcessor.sizeM.photoSize.src)
        val numbersSignedEnum = catalogProcessor.sizeM.photoSize.width
        val comparableCalendar = catalogProcessor.sizeM.photoSize.height
        val contractAttrAction = catalogProcessor.pixelate
        PhotoInfo(baseShiftingUseCase, convertInput, contractAttrAction, numbersSignedEnum, comparableCalendar)
    } else null
}

/**
 * Reads articles.count from the preview fragment.
 */
fun SeriesArticlesFragment.getFollowCount() = norteViaFragment.articles.count

fun SeriesArticlesFragment.getSeriesAuthor() =
    norteViaFragment.bookmark?.action

/**
 * Yields 0 when reactions is null, so callers always get a number.
 */
fun SeriesArticlesFragment.getPriority() =
    norteViaFragment.seriesTeaserReactionFragment.reactions?.count ?: 0
