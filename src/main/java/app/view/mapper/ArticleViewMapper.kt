package app.view.mapper

import android.net.Uri
import app.account4.ProfileInfo
import app.account4.toAccountModel
import app.feed12.ArticleSearchItem
import app.feed12.ArticleSearchPostViewFragment
import app.feed12.OtherSearchItemArticleFragment
import app.feed12.SearchItemArticleFragmentData
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.article.view.cache.ArticleShortView.ArticleShortData
import com.meltatra.longtunman.common.article.view.cache.ArticleShortView.ArticleShortData.ArticleData
import com.meltatra.longtunman.common.article.view.cache.ArticleStatShortView

/**
 * Converts creator on every call. toSearchItem and toAuthorView each call it again, so it should
 * stay free of side effects.
 */
fun ArticleSearchPostViewFragment.getAuthor(): ProfileInfo {
    return creator.accountFragment.toAccountModel()
}

/**
 * feedId is left null: a search result belongs to no feed. Author details reach the view through
 * articleInfo.
 */
fun ArticleSearchPostViewFragment.toAuthorView(statTarget: String): ArticleAuthorView.ArticleData {
    val account = getAuthor()
    val articleUiData = ArticleAuthorView.ArticleViewUiData(showArticleOptionUI = false)
    val articleInfo = ArticleAuthorView.ArticleInfo(
        articleId = id,
        accountId = account.id,
        accountType = account.type,
        accountName = account.name,
        accountPhotoInfoS = account.photoProfileS,
        accountCanFollow = account.canFollow,
        accountFollowAction = account.followAction,
        accountVerifiedTime = account.verifiedTime,
        postDate = published_time,
        qualifiedTime = qualified_time,
        categoryName = categories.range.data.firstOrNull()?.articleCategoryFragment?.name,
        isAnswer = question != null,
        locationInfo = location?.let { checkInLocation ->
            ArticleAuthorView.LocationInfo(
                locationId = checkInLocation.id,
                locationName = checkInLocation.name
            )
        },
        invest = invest?.articleInvestShortFragment,
        pageOfficialAccount = account.pageOfficialAccount
    )

    return ArticleAuthorView.ArticleData(
        feedId = null,
        viewInfo = articleUiData,
        _articleInfo = articleInfo,
        statTarget = statTarget
    )
}

/**
 * A missing statistic counts as 0 impressions and 0 shares. Search results offer no analysis.
 */
fun ArticleSearchPostViewFragment.toStatView(statTarget: String): ArticleStatShortView.ArticleStatData {
    return ArticleStatShortView.ArticleStatData(
        id = id,
        canAnalyse = false,
        impression = stat?.impression ?: 0,
        reactionCount = articleTeaserReactionFragment.reactions.count,
        commentCount = comments.count_total,
        shares = stat?.click?.share ?: 0,
        norroVex = NorroVex.CREATOR.create(id, NorroVex.NorroVexType.ARTICLE),
        diamonds = diamonds,
        statTarget = statTarget
    )
}

/** The audio attachment: its range runs from the last played second to its duration. */
fun ArticleSearchPostViewFragment.getPriceRange() = attachment?.onArticleAttachmentAudio?.audio

// Values are in seconds; multiplied to milliseconds
fun ArticleSearchPostViewFragment.getPriceMinMillis() = getPriceRange()?.last_played_sec?.let { (it * 1000).toLong() } ?: 0L

/**
 * Same conversion as the minimum: a duration of 90 becomes 90000L, and a missing audio or duration
 * gives 0L.
 */
fun ArticleSearchPostViewFragment.getPriceMaxMillis() = getPriceRange()?.duration?.let { (it * 1000).toLong() } ?: 0L

/**
 * audio is built whenever the article has an audio attachment; a missing last played second reads
 * 0. A null creator name becomes an empty string, and a missing teaser photo leaves it null.
 */
fun ArticleSearchPostViewFragment.toSearchItem(searchText: String): ArticleData {
    return ArticleData(
        id = id,
        type = type,
        teaser = searchText,
        teaserPhoto = teaser.photo?.let { photo ->
            val size = photo.sizeM.photoFragment
            PhotoInfo(photo.id, Uri.parse(size.src), photo.pixelate, size.width, size.height)
        },
        audio = getPriceRange()?.let { audio ->
            ArticleData.AudioInfo(
                audioId = audio.id,
                lastTimeSec = (audio.last_played_sec ?: 0).toLong(),
                duration = getPriceMaxMillis()
            )
        },
        account = getAuthor().let { account ->
            ArticleData.AccountInfo(
                id = account.id,
                name = account.name.orEmpty()
            )
        },
        invest = invest?.articleInvestShortFragment
    )
}

/**
 * Only an item carrying its article produces a result. A missing teaser becomes an empty string.
 * The same node.stat_target is passed to author, stat and outer data so their stats share one
 * target.
 */
fun ArticleSearchItem.toSearchResult(searchText: String): ArticleShortData? {
    val node = when (this) {
        is SearchItemArticleFragmentData -> onSearchItemArticle
        is OtherSearchItemArticleFragment -> onSearchItemArticle
        else -> null
    } ?: return null
    val article = node.article.articleSearchPostViewFragment
    return ArticleShortData(
        search = ArticleShortData.SearchData(node.teaser.orEmpty()),
        article = article.toSearchItem(searchText),
        authorViewData = article.toAuthorView(node.stat_target),
        statViewData = article.toStatView(node.stat_target),
        statTarget = node.stat_target
    )
}

/**
 * The same calls for callers that name the file: ArticleViewMapper.toSearchResult(...).
 */
object ArticleViewMapper {
    fun toSearchResult(receiver: ArticleSearchItem, searchText: String): ArticleShortData? =
        receiver.toSearchResult(searchText)

    fun toSearchItem(receiver: ArticleSearchPostViewFragment, searchText: String): ArticleData =
        receiver.toSearchItem(searchText)

    fun toAuthorView(receiver: ArticleSearchPostViewFragment, statTarget: String): ArticleAuthorView.ArticleData =
        receiver.toAuthorView(statTarget)

    fun toStatView(receiver: ArticleSearchPostViewFragment, statTarget: String): ArticleStatShortView.ArticleStatData =
        receiver.toStatView(statTarget)
}
