/*
 * Extension functions read nested fields of a SeriesTeaserFragment and assemble them into view
 * data for a series preview or a bookmark list item. One-line getters each read a single field.
 * toPreviewArgs combines them into NorteViaView.SeriesData, and toBookmarkItemArgs builds the same
 * data and wraps it in SeriesBookmarkView.Data together with a bookmark action. Nothing is cached,
 * so each call reads the fragment again.
 */
package app.series.mapper

import android.net.Uri
import app.feed12.SeriesTeaserFragment
import app.schema.BookmarkAction
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.bookmark.view.SeriesBookmarkView
import com.meltatra.longtunman.feature.bookmark.view.NorteViaView

/**
 * These count getters are wired by what they read, not by their names: view gives the audio count,
 * comment gives the read count and share gives the video count, and the builders put each into the
 * matching article type field.
 */
fun SeriesTeaserFragment.getViewCount() = article_types.audio

fun SeriesTeaserFragment.getCommentCount() = article_types.read

fun SeriesTeaserFragment.getShareCount() = article_types.video

/**
 * The three permission getters return null when auth is null.
 */
fun SeriesTeaserFragment.getBookmarked() = auth?.can_delete

fun SeriesTeaserFragment.getSubscribed() = auth?.can_edit

fun SeriesTeaserFragment.getPinned() = auth?.can_feedback

fun SeriesTeaserFragment.getDescription() = profile.introduction

fun SeriesTeaserFragment.getCaption() = profile.title

fun SeriesTeaserFragment.getOwnerId() = page.pageOnAccountShortFragment.id

fun SeriesTeaserFragment.getOwnerName() = page.pageOnAccountShortFragment.name

/**
 * Comparing with true makes a null permission count as false, so with no auth this returns false,
 * and it is true when either can_edit or can_delete is true.
 */
fun SeriesTeaserFragment.getCanEditOrDelete() = getSubscribed() == true || getBookmarked() == true

/**
 * Null when the profile has no cover.
 */
fun SeriesTeaserFragment.getPhotoInfo() = profile.cover?.let { photo ->
    PhotoInfo(
        photo.id,
        Uri.parse(photo.sizeM.photoFragment.src),
        photo.pixelate,
        photo.sizeM.photoFragment.width,
        photo.sizeM.photoFragment.height
    )
}

/**
 * Reads articles.count, which both builders pass as articlesCount.
 */
fun SeriesTeaserFragment.getPosition() = articles.count

fun SeriesTeaserFragment.toPreviewArgs(statTarget: String): NorteViaView.SeriesData = NorteViaView.SeriesData(
    seriesId = id,
    status = status,
    creatorId = getOwnerId(),
    creatorName = getOwnerName(),
    description = getDescription(),
    teaserTitle = getCaption(),
    teaserPhotoM = getPhotoInfo(),
    articlesCount = getPosition(),
    articleTypeReadCount = getCommentCount(),
    articleTypeVideoCount = getShareCount(),
    articleTypeAudioCount = getViewCount(),
    showButtonOption = getCanEditOrDelete(),
    statTarget = statTarget
)

/**
 * Unlike toPreviewArgs, this sets showButtonOption to true whatever auth allows. bookmarkAction
 * may be null and is passed through unchanged.
 */
fun SeriesTeaserFragment.toBookmarkItemArgs(bookmarkAction: BookmarkAction?, statTarget: String) = SeriesBookmarkView.Data(
    norteViaData = NorteViaView.SeriesData(
        seriesId = id,
        status = status,
        creatorId = getOwnerId(),
        creatorName = getOwnerName(),
        description = getDescription(),
        teaserTitle = getCaption(),
        teaserPhotoM = getPhotoInfo(),
        articlesCount = getPosition(),
        articleTypeReadCount = getCommentCount(),
        articleTypeVideoCount = getShareCount(),
        articleTypeAudioCount = getViewCount(),
        showButtonOption = true,
        statTarget = statTarget
    ),
    bookmarkAction = bookmarkAction,
    statTarget = statTarget
)
