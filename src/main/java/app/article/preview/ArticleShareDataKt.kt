package app.article.preview

import app.account4.toAccountModel
import app.feed12.ArticleContentFragment
import app.feed12.ArticleFeedInfo
import app.feed12.ArticleFragment
import app.feed5.isApproved
import app.menu.ArticleMenu.ArticleMenuData
import app.menu.ArticleMenu.ArticleMenuData.Article
import app.menu.ArticleMenu.ArticleMenuData.Article.Author
import app.menu.ArticleMenu.ArticleMenuData.Feed
import app.menu.ArticleMenu.ArticleMenuData.Screen
import app.menu.ArticleMenu.ArticleMenuData.Topic2
import app.schema.FollowAction
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher.AccountSummary

fun ArticleFeedInfo.buildAuthorData(): Author {
    // A null account name becomes "", so Author always gets a non-null name.
    val account = creator.account
    return Author(
        account.toAccountModel().id,
        account.toAccountModel().type,
        account.toAccountModel().name.orEmpty(),
        account.toAccountModel().followAction
    )
}

fun ArticleFeedInfo.buildScreenData(
    feedId: String,
    statTarget: String,
    isSponsored: Boolean,
    downloadLink: String?,
    articleFragment: ArticleFragment,
    screenData: Screen,
    topic: Topic2?
): ArticleMenuData {
    // The menu type, origin and text-to-speech flag all come from this model, not from the feed
    // info.
    val model = articleFragment.getArticleModel()
    val feed = Feed(feedId)
    val article = Article(
        id = id,
        type = model.readStatus,
        status = status,
        author = buildAuthorData(),
        origin = model.norroVex,
        isSponsored = isSponsored,
        downloadLink = downloadLink,
        canTextToSpeak = model.isUnreadUnshared,
        bookmark = bookmark?.action,
        commentable = articleFragment.isCommentVisible(),
        isSponsoredPostMetricsAvailable = sponsorReviewArticle?.sponsorReviewFragment?.isApproved() ?: false,
        shareable = articleFragment.isShareEnabled(),
        savable = articleFragment.isSaveEnabled(),
        bookmarkable = articleFragment.isBookmarkable(),
        questionId = articleFragment.getArticleModel().articleCoverAndBlocksFragment.question?.questionShortFragment?.id
    )
    return ArticleMenuData(statTarget, screenData, article, feed, topic)
}

fun ArticleFeedInfo.buildSuggestionData(
    articleContentFragment: ArticleContentFragment
): AccountSummary? {
    val followAction = creator.account.toAccountModel().followAction
    // Only offered when the creator can be followed and has no follow action yet. Otherwise there
    // is no suggestion.
    return if (creator.account.toAccountModel().canFollow && followAction == FollowAction.none) {
        // The gate checks this feed info's creator, but the summary is built from
        // articleContentFragment's creator.
        AccountSummary(
            articleContentFragment.creator.account.toAccountModel().id,
            articleContentFragment.creator.account.toAccountModel().type,
            articleContentFragment.creator.account.toAccountModel().pageOfficialAccount,
            articleContentFragment.creator.account.toAccountModel().verifiedTime,
            articleContentFragment.creator.account.toAccountModel().name.orEmpty(),
            articleContentFragment.creator.account.toAccountModel().photoProfileS,
            articleContentFragment.investSecurityFragment
        )
    } else {
        null
    }
}
