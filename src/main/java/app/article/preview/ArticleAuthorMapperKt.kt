package app.article.preview

import app.account4.toAccountModel
import app.feed.view.FeedArticleTopicAuthorView
import app.feed12.ArticleAuthorFragment
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView

/**
 * isAnswer takes the caller's flag (the parameter named pageOfficialAccount), while the
 * pageOfficialAccount field is read from the creator's own account.
 */
fun ArticleAuthorFragment.toArticleAuthorView(pageOfficialAccount: Boolean): ArticleAuthorView.ArticleInfo {
  return ArticleAuthorView.ArticleInfo(
    articleId = id,
    accountId = creator.accountFragment.toAccountModel().id,
    accountType = creator.accountFragment.toAccountModel().type,
    accountName = creator.accountFragment.toAccountModel().name,
    accountPhotoInfoS = creator.accountFragment.toAccountModel().photoProfileS,
    accountCanFollow = creator.accountFragment.toAccountModel().canFollow,
    accountFollowAction = creator.accountFragment.toAccountModel().followAction,
    accountVerifiedTime = creator.accountFragment.toAccountModel().verifiedTime,
    postDate = published_time,
    qualifiedTime = qualified_time,
    // Topic name of the first category, if any
    categoryName = categories.range.data.firstOrNull()?.articleCategoryFragment?.name,
    isAnswer = pageOfficialAccount,
    locationInfo = location?.let {
      ArticleAuthorView.LocationInfo(it.id, it.name)
    },
    invest = this.invest?.articleInvestShortFragment,
    pageOfficialAccount = creator.accountFragment.toAccountModel().pageOfficialAccount,
  )
}

/**
 * The author is the creator account: its id, small photo, type and name. A missing creator name
 * becomes an empty string.
 */
fun ArticleAuthorFragment.toFeedArticleData(): FeedArticleTopicAuthorView.ArticleData {
  return FeedArticleTopicAuthorView.ArticleData(
      articleId = id,
      authorId = creator.accountFragment.toAccountModel().id,
      authorPhotoS = creator.accountFragment.toAccountModel().photoProfileS,
      authorType = creator.accountFragment.toAccountModel().type,
      authorName = creator.accountFragment.toAccountModel().name.orEmpty(),
      postDate = published_time,
      qualifiedTime = qualified_time,
      locationInfo = this.location?.let {
        FeedArticleTopicAuthorView.LocationInfo(
            locationId = it.id,
            locationName = it.name
        )
      }
  )
}
