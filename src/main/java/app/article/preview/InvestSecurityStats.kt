/*
 * Maps an ArticleInvestFragment onto the data for the feed's invest-security discussion card,
 * pairing the author's account model with the article's invest security, its sentiment and its
 * teaser. The caller's feed id, synced date, position and optional stock info pass through
 * unchanged.
 */
package app.article.preview

import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityDiscussionView
import app.account4.toAccountModel
import app.feed12.ArticleInvestFragment
import java.util.Calendar

/**
 * position becomes discussionCount and feedId becomes investFollowSecurityId. A missing invest or
 * security gives an empty security id and a null sentiment, and a missing name or teaser title
 * gives an empty string.
 */
fun ArticleInvestFragment.buildDiscussionView(
    feedId: String?,
    syncedDate: Calendar?,
    position: Int,
    statTarget: String,
    stockInfo: FeedInvestSecurityDiscussionView.Data.StockInfoData? = null,
): FeedInvestSecurityDiscussionView.Data {
    val accountData = creator.accountFragment
    val articleId = id
    val date = published_time
    val authorModel = accountData.toAccountModel()
    val authorId = authorModel.id
    val authorType = authorModel.type
    val hasPageAccount = authorModel.pageOfficialAccount
    // Holds the account's verified time, passed on as accountVerifiedTime.
    val hasPageUsername = authorModel.verifiedTime
    val securityId = invest?.invest_security?.id.orEmpty()
    val sentiment = invest?.invest_sentiment
    val image = authorModel.photoProfileS
    val name = authorModel.name.orEmpty()
    val description = teaser.title.orEmpty()
    val discussionData = FeedInvestSecurityDiscussionView.Data(
        articleId = articleId,
        publishedTime = date,
        accountId = authorId,
        accountType = authorType,
        pageOfficialAccount = hasPageAccount,
        accountVerifiedTime = hasPageUsername,
        investSecurityId = securityId,
        investSecurityArticle = sentiment,
        _acknowledgedTime = syncedDate,
        discussionCount = position,
        investFollowSecurityId = feedId,
        stockInfoData = stockInfo,
        _accountPhoto = image,
        _accountName = name,
        _content = description,
        statTarget = statTarget,
    )
    return discussionData
}
