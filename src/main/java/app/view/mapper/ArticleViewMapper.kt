package app.view.mapper

import android.net.Uri
import com.branotix.core.authentication.ProfileInfo
import app.account4.toAccountModel
import app.feed12.ArticleSearchItem
import app.feed12.ArticleSearchPostViewFragment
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
    return creator.fragment.toAccountModel()
}

/**
 * accountViewData is left null, so author details reach the view only through articleInfo.
 */
fun ArticleSearchPostViewFragment.toAuthorView(statTarget: String): ArticleAuthorView.ArticleData {
    val account = getAuthor()
    val articleUiData = ArticleAuthorView.ArticleViewUiData(showMore = false)
    val articleInfo = ArticleAuthorView.ArticleInfo(
        articleId = id,
        authorId = account.id,
        authorType = account.type,
        authorName = account.name,
        authorPhoto = account.photo,
        isAuthorVerified = account.isVerified,
        authorStatus = account.status,
        publishTime = publishedTime,
        updateTime = qualifiedTime,
        categoryName = categories.connection.nodes.firstOrNull()?.category?.name,
        isAnswer = answer != null,
        location = location?.let { checkInLocation ->
            ArticleAuthorView.LocationInfo(
                placeName = checkInLocation.placeName,
                hasPage = checkInLocation.hasPage
            )
        },
        invest = invest?.fragment,
        official = account.official,
        authorJoinedTime = account.joinedTime
    )

    return ArticleAuthorView.ArticleData(
        accountViewData = null,
        articleUiData = articleUiData,
        articleInfo = articleInfo,
        statTarget = statTarget
    )
}

/**
 * A missing statistic counts as 0 impressions and 0 shares. hasRelated is always false for search
 * results.
 */
fun ArticleSearchPostViewFragment.toStatView(statTarget: String): ArticleStatShortView.ArticleStatData {
    return ArticleStatShortView.ArticleStatData(
        id = id,
        hasRelated = false,
        impression = statistic?.impression ?: 0,
        reaction = reactionStat.summary.count,
        comment = commentStat.count,
        share = statistic?.share?.count ?: 0,
        norroVex = NorroVex.CREATOR.create(id, NorroVex.NorroVexType.ARTICLE),
        totalEarned = totalEarned,
        statTarget = statTarget
    )
}

fun ArticleSearchPostViewFragment.getPriceRange() = attachment?.audio?.priceRange

// Values are in seconds; multiplied to milliseconds
fun ArticleSearchPostViewFragment.getPriceMinMillis() = getPriceRange()?.min?.toInt()?.let { (it * 1000).toLong() } ?: 0L

/**
 * Same conversion as the minimum: a bound of 90 becomes 90000L, and a missing range or bound gives
 * 0L.
 */
fun ArticleSearchPostViewFragment.getPriceMaxMillis() = getPriceRange()?.max?.toInt()?.let { (it * 1000).toLong() } ?: 0L

/**
 * audio is built whenever a price range exists, even with null bounds, which then read 0L. A null
 * creator name becomes an empty string, and a missing cover photo leaves photo null.
 */
fun ArticleSearchPostViewFragment.toSearchItem(searchText: String): ArticleData {
    return ArticleData(
        photo = cover.photo?.let { photo ->
            PhotoInfo(
                photoId = photo.id,
                imgSmall = Uri.parse(photo.image.fragment.url),
                photoCreditUrl = photo.credit,
                width = photo.image.fragment.width,
                height = photo.image.fragment.height,
            )
        },
        articleId = id,
        contentType = contentType,
        audio = getPriceRange()?.let { audio ->
            ArticleData.AudioInfo(
                id = audio.id,
                priceMax = getPriceMaxMillis(),
                priceMin = getPriceMinMillis()
            )
        },
        creator = getAuthor().let { account ->
            ArticleData.AccountInfo(
                id = account.id,
                name = account.name.orEmpty()
            )
        },
        invest = invest?.fragment,
        searchQuery = searchText
    )
}

/**
 * Only SearchItemArticleFragmentData produces a result. A missing highlight becomes an empty
 * string. The same node.statTarget is passed to author, stat and outer data so their stats share
 * one target.
 */
fun ArticleSearchItem.toSearchResult(searchText: String): ArticleShortData? {
    return when(this) {
        is SearchItemArticleFragmentData -> ArticleShortData(
            searchData = ArticleShortData.SearchData(node.highlight.orEmpty()),
            articleData = node.article.fragment.toSearchItem(searchText),
            articleAuthorData = node.article.fragment.toAuthorView(node.statTarget),
            articleStatData = node.article.fragment.toStatView(node.statTarget),
            statTarget = node.statTarget
        )
        else -> null
    }
}
