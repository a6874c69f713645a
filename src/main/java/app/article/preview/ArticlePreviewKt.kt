package app.article.preview

import app.account4.toAccountModel
import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import app.feed12.ArticleStatsFragment
import java.util.Calendar
import profile.ProfilePhotoViewData
import app.schema.ArticleStatus
import app.schema.ArticleType

/**
 * Builds the preview row from stats. Status is always published, the 11th argument is always null,
 * and the view starts hidden.
 */
public fun ArticleStatsFragment.toPreviewItem(seriesId: String?, statTarget: String): ArticlePreviewView.ArticleData {
    val audioBlock = attachment?.onArticleAttachmentAudio?.audio
    val audioOverview = overview.photo
    // With no overview photo there is no PhotoInfo. Otherwise only the medium size is used.
    val audioOverviewInfo = if (audioOverview == null) null else {
        val size = audioOverview.sizeM.photoSizeFragment
        PhotoInfo(
            audioOverview.id,
            Uri.parse(size.src),
            audioOverview.pixelate,
            size.width,
            size.height
        )
    }

    val articleDataId = articleId
    val type = author
    // source is a computed getter, so each read rebuilds the account model.
    val authorIdArticleData = source.id
    val articleSubtitle = subtitle
    val isAnswer = question != null
    val status = ArticleStatus.published
    val title = overview.title
    val articlePublishedDate = publishedDate
    val articleCategoryName = categoryName
    val sourceName = source.name
    val sourcePhoto = creator.accountFragment.toAccountModel().photoProfileS
    // expiryDate and hasImage both read qualifiedTime, so hasExpiryDate always equals hasImage.
    val hasExpiryDate = expiryDate != null

    val uiData = ArticlePreviewView.ViewUIData(showView = false)
    val audioBlockId = audioBlock?.id
    // Seconds to milliseconds
    val audioCurrentTime = ((audioBlock?.lastPlayedSec ?: 0) * 1000).toLong()
    val audioDuration = ((audioBlock?.duration ?: 0) * 1000).toLong()

    // Same value as isPremium. Without auth this is false.
    val canAnalyze = auth?.canAnalyze ?: false
    val referenceContent = reference?.referenceFragment
    return ArticlePreviewView.ArticleData(
        articleDataId,
        type,
        authorIdArticleData,
        articleSubtitle,
        isAnswer,
        referenceContent,
        status,
        title,
        audioOverviewInfo,
        articlePublishedDate,
        null,
        articleCategoryName,
        sourceName,
        sourcePhoto,
        hasExpiryDate,
        uiData,
        audioBlockId,
        audioCurrentTime,
        audioDuration,
        seriesId,
        canAnalyze,
        statTarget
    )
}

/**
 * True exactly when expiryDate is non-null.
 */
public val ArticleStatsFragment.hasImage: Boolean
    get() = qualifiedTime != null

/**
 * True exactly when mediaSource is non-null.
 */
public val ArticleStatsFragment.hasVideo: Boolean
    get() = qualifyBanned != null

public val ArticleStatsFragment.mediaSource: String?
    get() = qualifyBanned

public val ArticleStatsFragment.author: ArticleType?
    get() = type

public val ArticleStatsFragment.score: Double?
    get() = qualifiedGauge

public val ArticleStatsFragment.publishedDate: Calendar?
    get() = publishedTime

public val ArticleStatsFragment.expiryDate: Calendar?
    get() = qualifiedTime

/**
 * Every allStat count below falls back to 0 when allStat or its group is absent, so 0 also covers
 * missing data.
 */
public val ArticleStatsFragment.curationWeight: Int
    get() = allStat?.reach?.bookmark ?: 0

public val ArticleStatsFragment.isFeatured: Boolean?
    get() = qualifying

public val ArticleStatsFragment.isPremium: Boolean
    get() = auth?.canAnalyze ?: false

public val ArticleStatsFragment.isSponsored: Boolean
    get() = auth?.canBoost ?: false

/**
 * Only the first category is shown. An empty list gives null.
 */
public val ArticleStatsFragment.categoryName: String?
    get() = categories.categoryList.items.firstOrNull()?.articleCategoryFragment?.name

/**
 * The creator is converted once per field, four times for each read.
 */
public val ArticleStatsFragment.source: ProfilePhotoViewData
    get() =
        ProfilePhotoViewData(
            creator.accountFragment.toAccountModel().id,
            creator.accountFragment.toAccountModel().type,
            creator.accountFragment.toAccountModel().name.orEmpty(),
            creator.accountFragment.toAccountModel().photoProfileS
        )

public val ArticleStatsFragment.articleId: String
    get() = id

public val ArticleStatsFragment.subtitle: String?
    get() = question?.text

public val ArticleStatsFragment.readCount: Int
    get() = allStat?.reach?.share ?: 0

public val ArticleStatsFragment.likeCount: Int
    get() = allStat?.reach?.diamond ?: 0

public val ArticleStatsFragment.replyCount: Int
    get() = allStat?.reach?.link ?: 0

public val ArticleStatsFragment.shareCount: Int
    get() = allStat?.reach?.follow ?: 0

public val ArticleStatsFragment.viewCount: Int
    get() = allStat?.reach?.profile ?: 0

public val ArticleStatsFragment.favoriteCount: Int
    get() = allStat?.reach?.comment ?: 0

public val ArticleStatsFragment.tagCount: Int
    get() = allStat?.reach?.reaction ?: 0

public val ArticleStatsFragment.minWidth: Int
    get() = allStat?.impression?.audio0s ?: 0

public val ArticleStatsFragment.minHeight: Int
    get() = allStat?.impression?.audio0sUniq ?: 0

public val ArticleStatsFragment.width: Int
    get() = allStat?.monetizeAd?.video3s ?: 0

public val ArticleStatsFragment.height: Int
    get() = allStat?.monetizeAd?.video3sUniq ?: 0

/**
 * Organic and sponsor counts are 0 when their stat is absent.
 */
public val ArticleStatsFragment.rating: Int
    get() = organicStat?.impression ?: 0

public val ArticleStatsFragment.pageCount: Int
    get() = sponsorStat?.impression ?: 0

public val ArticleStatsFragment.ratingCount: Int
    get() = organicStat?.reach ?: 0

public val ArticleStatsFragment.totalCount: Int
    get() = sponsorStat?.reach ?: 0

public val ArticleStatsFragment.likeTotal: Int
    get() = allStat?.reach?.others ?: 0

public val ArticleStatsFragment.commentTotal: Int
    get() = allStat?.reach?.photo ?: 0
