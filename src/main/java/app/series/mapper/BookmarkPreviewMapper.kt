package app.series.mapper

import android.net.Uri
import app.feed12.SeriesTeaserFragment
import app.schema.BookmarkAction
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.bookmark.view.SeriesBookmarkView
import com.meltatra.longtunman.feature.bookmark.view.NorteViaView

fun SeriesTeaserFragment.getViewCount() = articleTypes.viewCount

fun SeriesTeaserFragment.getCommentCount() = articleTypes.commentCount

fun SeriesTeaserFragment.getShareCount() = articleTypes.shareCount

/**
 * Reads canDelete, and gives null rather than false when auth is absent.
 */
fun SeriesTeaserFragment.getBookmarked() = auth?.canDelete

fun SeriesTeaserFragment.getSubscribed() = auth?.canEdit

fun SeriesTeaserFragment.getPinned() = auth?.canFeedback

fun SeriesTeaserFragment.getDescription() = profile.description

fun SeriesTeaserFragment.getCaption() = profile.caption

fun SeriesTeaserFragment.getOwnerId() = page.node.id

fun SeriesTeaserFragment.getOwnerName() = page.node.name

/**
 * True only when canEdit or canDelete is explicitly true, and a null auth gives false. For
 * example, canEdit=null and canDelete=true gives true.
 */
fun SeriesTeaserFragment.getCanEditOrDelete() = getSubscribed() == true || getBookmarked() == true

/**
 * Null when the profile has no photo.
 */
fun SeriesTeaserFragment.getPhotoInfo() = profile.photo?.let { photo ->
    PhotoInfo(
        photo.id,
        Uri.parse(photo.fragments.photoFragment.url),
        photo.caption,
        photo.fragments.photoFragment.width,
        photo.fragments.photoFragment.height
    )
}

fun SeriesTeaserFragment.getPosition() = articles.post

/**
 * showButtonOption comes from getCanEditOrDelete, so it is false when auth is missing.
 */
fun SeriesTeaserFragment.toPreviewArgs(statTarget: String): NorteViaView.SeriesData = NorteViaView.SeriesData(
    seriesId = id,
    status = status,
    pageId = getOwnerId(),
    pageName = getOwnerName(),
    description = getDescription(),
    caption = getCaption(),
    photoInfo = getPhotoInfo(),
    position = getPosition(),
    commentCount = getCommentCount(),
    shareCount = getShareCount(),
    viewCount = getViewCount(),
    showButtonOption = getCanEditOrDelete(),
    statTarget = statTarget
)

/**
 * Unlike toPreviewArgs, the options button is always shown here whatever the auth flags are.
 * bookmarkAction may be null.
 */
fun SeriesTeaserFragment.toBookmarkItemArgs(bookmarkAction: BookmarkAction?, statTarget: String) = SeriesBookmarkView.SeriesBookmarkData(
    seriesData = NorteViaView.SeriesData(
        seriesId = id,
        status = status,
        pageId = getOwnerId(),
        pageName = getOwnerName(),
        description = getDescription(),
        caption = getCaption(),
        photoInfo = getPhotoInfo(),
        position = getPosition(),
        commentCount = getCommentCount(),
        shareCount = getShareCount(),
        viewCount = getViewCount(),
        showButtonOption = true,
        statTarget = statTarget
    ),
    action = bookmarkAction,
    statTarget = statTarget
)
