package app.article.preview

import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityDiscussionView
import app.account4.toAccountModel
import app.feed12.ArticleInvestFragment
import java.util.Calendar

/**
 * Flattens the invest article and its author into one discussion item. position, feedId,
 * syncedDate and stockInfo are passed through unchanged.
 */
fun ArticleInvestFragment.buildDiscussionView(
    feedId: String?,
    syncedDate: Calendar?,
    position: Int,
    statTarget: String,
    stockInfo: FeedInvestSecurityDiscussionView.DiscussionData.StockInfoData? = null,
): FeedInvestSecurityDiscussionView.DiscussionData {
    val accountData = creator.accountFragment
    val articleId = id
    val date = createdTime
    val authorModel = accountData.toAccountModel()
    val authorId = authorModel.id
    val authorType = authorModel.type
    val hasPageAccount = authorModel.officialAccountType
    val hasPageUsername = authorModel.verifiedTime
    // securityId falls back to "" when invest or its security is missing. sentiment, by contrast,
    // stays null.
    val securityId = invest?.investSecurity?.id.orEmpty()
    val sentiment = invest?.investSentiment
    val image = authorModel.image
    val name = authorModel.name.orEmpty()
    // A missing teaser text becomes an empty description.
    val description = teaser.text.orEmpty()
    val discussionData = FeedInvestSecurityDiscussionView.DiscussionData(
        articleId = articleId,
        date = date,
        authorId = authorId,
        authorType = authorType,
        hasPageAccount = hasPageAccount,
        hasPageUsername = hasPageUsername,
        securityId = securityId,
        sentiment = sentiment,
        syncedDate = syncedDate,
        position = position,
        targetId = feedId,
        stockInfoData = stockInfo,
        image = image,
        name = name,
        description = description,
        statTarget = statTarget,
    )
    return discussionData
}
