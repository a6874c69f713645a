/*
 * Maps a SeriesArticlesFragment into two view states: stat data for engagement and a header with
 * title, cover and counts. Each getter reads one field of norteViaFragment, and most of them read
 * a differently named field. toSeriesStatState nests a SERIES engagement target and a reaction
 * count into stat data. toSeriesHeaderViewState passes eleven getter results by position into the
 * header data. Neither builder keeps state between calls.
 */
package app.series.mapper

import android.net.Uri
import app.feed.view.NorteViaStatView
import app.feed.view.NorteViaView2
import app.feed12.SeriesArticlesFragment
import com.branotix.util.photo.PhotoInfo

fun SeriesArticlesFragment.toSeriesStatState(statTarget: String): NorteViaStatView.SeriesData {
    val manipulative = getSeriesId()
    val constructObject1 = getSeriesTypeName()
    // The engagement target keys on the series id with type SERIES and a null third argument.
    val inclusive =
        com.meltatra.longtunman.common.feed.view.EngagementTarget(getSeriesId(), com.meltatra.longtunman.common.feed.view.EngagementTarget.EngagementTargetType.SERIES, null)
    // Only the last of the seven arguments is set, and it comes from stat.click.share, which is
    // null if stat or click is missing.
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
    // getPriority is the reaction count, which is 0 when reactions is null.
    val diagnosticHeartbeat = getPriority()
    // Stat data gets the target, two nulls, false, the reaction count, the article stat data and
    // statTarget.
    val subscriptionLoaderView =
        com.meltatra.longtunman.common.article.view.cache.StatCacheView.Data(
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
    // The outer data carries the series id, the nested stat data and the fragment's stat_target.
    return NorteViaStatView.SeriesData(manipulative, formatInput, constructObject1)
}

fun SeriesArticlesFragment.getSeriesId() = norteViaFragment.id

/**
 * Reads article_types.read.
 */
fun SeriesArticlesFragment.getLikeCount() = norteViaFragment.article_types.read

fun SeriesArticlesFragment.getEpisodeNumber() =
    norteViaFragment.stat?.click?.share

/**
 * Returns stat_target, the same value NorteViaFragment.getSeriesStatTarget gives.
 */
fun SeriesArticlesFragment.getSeriesTypeName() = norteViaFragment.stat_target

/**
 * Reads article_types.video.
 */
fun SeriesArticlesFragment.getShareCount() = norteViaFragment.article_types.video

/**
 * Data takes its arguments by position. Several of them are counts, so swapping two would
 * still compile and silently show the wrong number.
 */
fun SeriesArticlesFragment.toSeriesHeaderViewState(
    showBookmark: Boolean,
    statTarget: String
): NorteViaView2.SeriesData {
    val formatFontPath = getSeriesId()
    // The id is used twice, once for the outer wrapper and once inside the header data.
    val migrateUniUids = getSeriesId()
    // Reads profile.title. getSeriesTitle below reads profile.introduction.
    val addListenerForZ = getCoverUrl()
    val replaceUid = getSeriesTitle()
    val mapperAdequate = getCategoryName()
    val executionStrategy = getCoverPhoto()
    val decoratedStateAdapter = getFollowCount()
    // Read here but passed tenth, after the three counts.
    val scanCacheImpl = getSeriesAuthor()
    val targetingElement = getLikeCount()
    val symbolsContentProvider = getShareCount()
    val persistentProcessingQueue = getViewCount()
    // The header gets id, title, introduction, page name, cover, articles.count, read, video and
    // audio counts, bookmark action, showBookmark and statTarget.
    val propertyAccount =
        com.meltatra.longtunman.common.series.view.SeriesHeaderView.Data(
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

/**
 * Reads article_types.audio.
 */
fun SeriesArticlesFragment.getViewCount() = norteViaFragment.article_types.audio

fun SeriesArticlesFragment.getSeriesMetadata() = norteViaFragment.status

fun SeriesArticlesFragment.getParentSeries() = seriesArticlesTeaserFragment.seriesArticles

fun SeriesArticlesFragment.getCoverUrl() = norteViaFragment.profile.title

fun SeriesArticlesFragment.getSeriesTitle() = norteViaFragment.profile.introduction

/**
 * The short page fragment's name.
 */
fun SeriesArticlesFragment.getCategoryName() = norteViaFragment.page.pageOnAccountShortFragment.name

/**
 * Returns null when profile.cover is absent. Otherwise it uses the medium (sizeM) rendition.
 * PhotoInfo takes id, uri, pixelate, width, height in that order.
 */
fun SeriesArticlesFragment.getCoverPhoto():
        PhotoInfo? {
    val catalogProcessor = norteViaFragment.profile.cover
    return if (catalogProcessor != null) {
        val baseShiftingUseCase = catalogProcessor.id
        val convertInput = Uri.parse(catalogProcessor.sizeM.photoFragment.src)
        val numbersSignedEnum = catalogProcessor.sizeM.photoFragment.width
        val comparableCalendar = catalogProcessor.sizeM.photoFragment.height
        val contractAttrAction = catalogProcessor.pixelate
        PhotoInfo(baseShiftingUseCase, convertInput, contractAttrAction, numbersSignedEnum, comparableCalendar)
    } else null
}

/**
 * Reads articles.count.
 */
fun SeriesArticlesFragment.getFollowCount() = norteViaFragment.articles.count

/**
 * Null when bookmark is absent.
 */
fun SeriesArticlesFragment.getSeriesAuthor() =
    norteViaFragment.bookmark?.action

/**
 * Falls back to 0 when reactions is null, so the stat view always gets a number.
 */
fun SeriesArticlesFragment.getPriority() =
    norteViaFragment.seriesTeaserReactionFragment.reactions?.count ?: 0
