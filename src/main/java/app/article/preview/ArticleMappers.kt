/*
 * Maps an ArticlePreviewFragment into the preview, bookmark, series and card models that article
 * lists render, and maps a location review's photo. Small getters each read one fragment field.
 * toPreviewItem combines these getters with toPreviewAuthor, and toBookmarkItem and toSeriesItem
 * wrap its result with their own extra data. The ArticleMappers object repeats the extension calls
 * as plain functions that take the fragment as their first argument.
 */
package app.article.preview

import android.net.Uri
import app.feed12.ReviewLocationFragment
import app.account4.toAccountModel
import app.feed12.ArticlePreviewFragment
import app.schema.ArticleStatus
import app.schema.BookmarkAction
import app.feed.view.FeedArticlePreviewView.Data
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView.Article
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView.Author
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView
import com.meltatra.longtunman.feature.bookmark.view.ArticleBookmarkView.ArticleBookmarkData
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView.ArticleData
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView.ViewUIData

fun ArticlePreviewFragment.getContentType() = this.type

fun ArticlePreviewFragment.getCoverCaption() = this.teaser.title

/**
 * Only the teaser photo's M size is used: its src string is parsed into a Uri and passed with that
 * size's width and height and the photo's pixelate flag. The result is null when the teaser has no
 * photo.
 */
fun ArticlePreviewFragment.getCoverPhoto() = this.teaser.photo?.let {
    PhotoInfo(
        it.id,
        Uri.parse(it.sizeM.photoFragment.src),
        it.pixelate,
        it.sizeM.photoFragment.width,
        it.sizeM.photoFragment.height,
    )
}

fun ArticlePreviewFragment.getCreatedTime() = this.published_time

/**
 * Reads qualified_time. toPreviewItem only checks it for null to set articleUpdated, while
 * toPreviewItemCard passes it on as qualifiedTime.
 */
fun ArticlePreviewFragment.getUpdatedTime() = this.qualified_time

/**
 * Reads updated_time, which toPreviewItem passes on as updatedTime.
 */
fun ArticlePreviewFragment.getPublishedTime() = this.updated_time

/**
 * Null when the article has no question; the same null check sets isQuestion and isAnswer.
 */
fun ArticlePreviewFragment.getSourceId() = this.question?.id

/**
 * Only the first category in the range is used; null when the list is empty.
 */
fun ArticlePreviewFragment.getFirstCategoryName() = this.categories.range.data.firstOrNull()?.name

/**
 * Reads auth.can_edit, so null when the fragment carries no auth data.
 */
fun ArticlePreviewFragment.getIsFeatured() = this.auth?.can_edit

/**
 * Reads auth.can_delete, so null without auth data.
 */
fun ArticlePreviewFragment.getIsHidden() = this.auth?.can_delete

/** getIsFeatured in the plain form the drafts lists call: whether the article may be edited. */
fun toPreviewIsFeatured(article: ArticlePreviewFragment) = article.getIsFeatured()

/** getIsHidden in the plain form the drafts lists call: whether the article may be deleted. */
fun toPreviewIsHidden(article: ArticlePreviewFragment) = article.getIsHidden()

/**
 * Converts the creator's account fragment through toAccountModel and copies its fields. A null
 * account name becomes an empty string, so authorName is never null.
 */
fun ArticlePreviewFragment.toPreviewAuthor(): ArticlePreviewAuthor = this.creator.accountFragment.toAccountModel().let {
    ArticlePreviewAuthor(
        authorId = it.id,
        authorType = it.type,
        pageOfficialAccount = it.pageOfficialAccount,
        accountVerifiedTime = it.verifiedTime,
        authorName = it.name ?: "",
        authorPhotoS = it.photoProfileS,
        authorPhotoM = it.photoProfileM,
    )
}

/**
 * Reuses toPreviewItem with a null series id, so bookmark rows carry the same preview fields as
 * other lists; the same statTarget goes to both the preview and the wrapper.
 */
fun ArticlePreviewFragment.toBookmarkItem(
    bookmarkAction: BookmarkAction?,
    statTarget: String,
    viewUIData: ViewUIData?,
): ArticleBookmarkData {
    return ArticleBookmarkData(
        previewData = toPreviewItem(statTarget, seriesId = null, viewUIData = viewUIData),
        bookmarkAction = bookmarkAction,
        statTarget = statTarget,
    )
}

fun ArticlePreviewFragment.toPreviewItem(
    statTarget: String,
    seriesId: String?,
    viewUIData: ViewUIData?,
): ArticleData {
    // Each toPreviewAuthor() call below maps the creator account again. updatedTime takes
    // updated_time, and articleUpdated is true whenever qualified_time is present. A null
    // viewUIData becomes a default ViewUIData(). Audio fields come only from an audio attachment,
    // and duration is converted like lastTime, so 90 seconds gives 90000. canAnalyze is false when
    // auth is missing.
    return ArticleData(
        articleId = id,
        contentType = getContentType(),
        authorId = toPreviewAuthor().authorId,
        sourceId = getSourceId(),
        isQuestion = question != null,
        invest = invest?.articleInvestShortFragment,
        articleStatus = status,
        coverCaption = getCoverCaption(),
        coverPhoto = getCoverPhoto(),
        createdTime = getCreatedTime(),
        updatedTime = getPublishedTime(),
        firstCategoryName = getFirstCategoryName(),
        creatorName = toPreviewAuthor().authorName,
        creatorAvatarPhoto = toPreviewAuthor().authorPhotoM,
        articleUpdated = getUpdatedTime() != null,
        viewUIData = viewUIData ?: ViewUIData(),
        expectedAudioId = this.attachment?.onArticleAttachmentAudio?.audio?.audioFragment?.id,
        // seconds to milliseconds, 0 when missing
        lastTime = this.attachment?.onArticleAttachmentAudio?.audio?.audioFragment?.last_played_sec?.let { (it.toInt() * 1000).toLong() } ?: 0L,
        duration = this.attachment?.onArticleAttachmentAudio?.audio?.audioFragment?.duration?.let { (it.toInt() * 1000).toLong() } ?: 0L,
        seriesId = seriesId,
        canAnalyze = auth?.can_analyze ?: false,
        statTarget = statTarget,
    )
}

fun ArticlePreviewFragment.toSeriesItem(seriesId: String, statTarget: String): Data {
    // Series rows get a fixed ViewUIData: the first argument is true only for a published status,
    // the second is always true, and the sentiment badge is off.
    val preview = toPreviewItem(statTarget, seriesId, ViewUIData(
        this.status == ArticleStatus.published,
        true,
        showSentimentBadge = false,
    ))
    return Data(
        articlePreviewViewData = preview,
        seriesId = seriesId,
        statTarget = statTarget,
    )
}

fun ArticlePreviewFragment.getPostId(): String {
    return id
}

/**
 * Builds the card form with nested Author and Article. Unlike toPreviewItem, it keeps the S
 * profile photo, passes qualified_time as qualifiedTime and turns a missing teaser title into an
 * empty string.
 */
fun ArticlePreviewFragment.toPreviewItemCard(statTarget: String, isSponsoring: Boolean): ArticlePreviewItemView.Data {
    val articlePreview = this
    val attachmentAudio = articlePreview.attachment?.onArticleAttachmentAudio?.audio

    return ArticlePreviewItemView.Data(
        articlePreview.toPreviewAuthor().let {
            Author(
                id = it.authorId,
                type = it.authorType,
                pageOfficialAccount = it.pageOfficialAccount,
                accountVerifiedTime = it.accountVerifiedTime,
                profilePhotoM = it.authorPhotoM,
                profilePhotoS = it.authorPhotoS,
                name = it.authorName,
            )
        },
        Article(
            id = articlePreview.id,
            type = (articlePreview.getContentType()),
            teaserTitle = (articlePreview.getCoverCaption().orEmpty()),
            teaserPhotoM = (articlePreview.getCoverPhoto()),
            qualifiedTime = (articlePreview.getUpdatedTime()),
            createdTime = (articlePreview.getCreatedTime()),
            categoryName = (articlePreview.getFirstCategoryName()),
            audio = attachmentAudio?.audioFragment?.let {
                // Created only when an audio fragment exists. Last played seconds and duration
                // become milliseconds, 0 when missing; for example, 45 seconds becomes 45000.
                Article.Audio(
                    id = it.id,
                    lastTimeSec = it.last_played_sec?.let { sec -> (sec.toInt() * 1000).toLong() } ?: 0L,
                    duration = it.duration?.let { sec -> (sec.toInt() * 1000).toLong() } ?: 0L,
                )
            },
            isAnswer = articlePreview.question != null,
            invest = articlePreview.invest?.articleInvestShortFragment,
        ),
        isSponsoring,
        statTarget,
    )
}

/**
 * The same calls for callers that name the file: ArticleMappers.getAvatarPhoto(...).
 */
object ArticleMappers {
    fun getContentType(receiver: ArticlePreviewFragment) =
        receiver.getContentType()

    fun getCoverCaption(receiver: ArticlePreviewFragment) =
        receiver.getCoverCaption()

    fun getCoverPhoto(receiver: ArticlePreviewFragment) =
        receiver.getCoverPhoto()

    fun getCreatedTime(receiver: ArticlePreviewFragment) =
        receiver.getCreatedTime()

    fun getFirstCategoryName(receiver: ArticlePreviewFragment) =
        receiver.getFirstCategoryName()

    fun getPostId(receiver: ArticlePreviewFragment): String =
        receiver.getPostId()

    fun getPublishedTime(receiver: ArticlePreviewFragment) =
        receiver.getPublishedTime()

    fun getSourceId(receiver: ArticlePreviewFragment) =
        receiver.getSourceId()

    fun getUpdatedTime(receiver: ArticlePreviewFragment) =
        receiver.getUpdatedTime()

    fun toPreviewAuthor(receiver: ArticlePreviewFragment): ArticlePreviewAuthor =
        receiver.toPreviewAuthor()

    fun toPreviewItem(receiver: ArticlePreviewFragment, statTarget: String, seriesId: String?, viewUIData: ViewUIData?): ArticleData =
        receiver.toPreviewItem(statTarget, seriesId, viewUIData)

    fun toPreviewItemCard(receiver: ArticlePreviewFragment, statTarget: String, isSponsoring: Boolean): ArticlePreviewItemView.Data =
        receiver.toPreviewItemCard(statTarget, isSponsoring)
}

/**
 * A location review's photo at its M size, as the review screen shows it; null when the review has
 * no photo.
 */
fun ReviewLocationFragment.toPhotoInfo(): PhotoInfo? = photo?.let {
    PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height)
}
