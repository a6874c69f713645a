package app.article.preview

import app.account4.toAccountModel
import app.feed12.ArticleContentFragment
import app.feed12.ArticleFeedInfo
import app.feed12.ArticleFragment
import app.schema.SponsorReviewStatusEnum
import app.menu.ArticleMenu.ArticleMenuData
import app.menu.ArticleMenu.ArticleMenuData.Article
import app.menu.ArticleMenu.ArticleMenuData.Article.Author
import app.menu.ArticleMenu.ArticleMenuData.Feed
import app.menu.ArticleMenu.ArticleMenuData.Screen
import app.menu.ArticleMenu.ArticleMenuData.Topic as Topic2
import app.schema.FollowAction
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher.AccountSummary

fun ArticleFeedInfo.buildAuthorData(): Author {
    // A null account name becomes "", so Author always gets a non-null name.
    val account = creator.accountFragment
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
        type = model.type,
        status = status,
        author = buildAuthorData(),
        origin = model.norroVex,
        isPinnedPost = isSponsored,
        sponsorId = downloadLink,
        supportSpeak = model.unreadUnshared,
        bookmarkAction = bookmark?.action,
        canEdit = articleFragment.isCommentVisible(),
        isSponsoring = sponsorReviewArticle?.status == SponsorReviewStatusEnum.approved,
        canDelete = articleFragment.isShareEnabled(),
        canFeedback = articleFragment.isSaveEnabled(),
        canPin = articleFragment.isBookmarkable(),
        questionId = articleFragment.getArticleModel().articleCoverAndBlocksFragment.question?.questionShortFragment?.id
    )
    return ArticleMenuData(statTarget, screenData, article, feed, topic)
}

fun ArticleFeedInfo.buildSuggestionData(
    articleContentFragment: ArticleContentFragment
): AccountSummary? {
    val followAction = creator.accountFragment.toAccountModel().followAction
    // Only offered when the creator can be followed and has no follow action yet. Otherwise there
    // is no suggestion.
    return if (creator.accountFragment.toAccountModel().canFollow && followAction == FollowAction.none) {
        // The gate checks this feed info's creator, but the summary is built from
        // articleContentFragment's creator.
        AccountSummary(
            articleContentFragment.creator.accountFragment.toAccountModel().id,
            articleContentFragment.creator.accountFragment.toAccountModel().type,
            articleContentFragment.creator.accountFragment.toAccountModel().pageOfficialAccount,
            articleContentFragment.creator.accountFragment.toAccountModel().verifiedTime,
            articleContentFragment.creator.accountFragment.toAccountModel().name.orEmpty(),
            articleContentFragment.creator.accountFragment.toAccountModel().photoProfileS,
            articleContentFragment.stat_target
        )
    } else {
        null
    }
}
