package app.article.preview

import app.account4.toAccountModel
import app.feed.view.FeedArticleTopicAuthorView
import app.feed12.ArticleAuthorFragment
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView

/**
 * isSystemAccount takes the caller's pageOfficialAccount argument, while the pageOfficialAccount
 * field is read from the creator's own account.
 */
fun ArticleAuthorFragment.toArticleAuthorView(pageOfficialAccount: Boolean): ArticleAuthorView.ArticleInfo {
  return ArticleAuthorView.ArticleInfo(
    articleId = id,
    accountId = creator.accountFragment.toAccountModel().id,
    type = creator.accountFragment.toAccountModel().type,
    accountName = creator.accountFragment.toAccountModel().name,
    accountPicture = creator.accountFragment.toAccountModel().photoProfileS,
    canFollow = creator.accountFragment.toAccountModel().canFollow,
    followAction = creator.accountFragment.toAccountModel().followAction,
    accountVerifiedTime = creator.accountFragment.toAccountModel().verifiedTime,
    createDate = publishedTime,
    qualifiedDate = qualifiedTime,
    // Topic name of the first category, if any
    topic = categories.connection.items.firstOrNull()?.topic?.name,
    isSystemAccount = pageOfficialAccount,
    location = location?.let {
      ArticleAuthorView.LocationInfo(it.id, it.name)
    },
    invest = this.invest?.articleInvestShortFragment,
    pageOfficialAccount = creator.accountFragment.toAccountModel().pageOfficialAccount,
  )
}

/**
 * articleId and articleImage carry the creator account's id and photo; only id is the article's. A
 * missing creator name becomes an empty string.
 */
fun ArticleAuthorFragment.toFeedArticleData(): FeedArticleTopicAuthorView.ArticleData {
  return FeedArticleTopicAuthorView.ArticleData(
      id = id,
      articleId = creator.accountFragment.toAccountModel().id,
      articleImage = creator.accountFragment.toAccountModel().photoProfileS,
      creatorType = creator.accountFragment.toAccountModel().type,
      creatorName = creator.accountFragment.toAccountModel().name.orEmpty(),
      qualifiedTime = qualifiedTime,
      time = publishedTime,
      location = this.location?.let {
        // address receives the location id, not a text address.
        FeedArticleTopicAuthorView.LocationInfo(
            address = it.id,
            name = it.name
        )
      }
  )
}
