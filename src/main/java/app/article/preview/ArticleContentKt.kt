package app.article.preview

import app.account4.toAccountModel
import app.feed12.ArticleBlocksFragment
import app.feed12.ArticleContentFragment
import app.schema.BookmarkAction
import com.branotix.core.share.NorroVex
import java.util.Calendar

/**
 * The article's body (status, teaser, share link, attachment and blocks), which the content
 * fragment carries through its cover-and-blocks fragment.
 */
fun ArticleContentFragment.getArticleDetail(): ArticleBlocksFragment =
    articleCoverAndBlocksFragment.articleBlocksFragment

/** The same body under the name the feed, bookmark and composer callers use. */
fun ArticleContentFragment.getArticleBody(): ArticleBlocksFragment = getArticleDetail()

/** getArticleBody in the call form some callers use: getArticleBody(article). */
@JvmName("articleBodyOf")
fun getArticleBody(article: ArticleContentFragment): ArticleBlocksFragment = article.getArticleDetail()

/** The id of the article's first category; null when it has none. */
fun ArticleContentFragment.getFirstItemId(): String? =
    categories.range.data.firstOrNull()?.articleCategoryFragment?.id

/** The name of the article's first category; null when it has none. */
fun ArticleContentFragment.getFirstItemName(): String? =
    categories.range.data.firstOrNull()?.articleCategoryFragment?.name

@JvmName("firstItemIdOf")
fun getFirstItemId(article: ArticleContentFragment): String? = article.getFirstItemId()

@JvmName("firstItemNameOf")
fun getFirstItemName(article: ArticleContentFragment): String? = article.getFirstItemName()

/** Whether the article earns from ads (the composer's "monetize with ads" switch). */
fun ArticleContentFragment.isFavorite(): Boolean = is_monetize_ad

/** Whether readers may comment on the article. */
fun ArticleContentFragment.isAllowed(): Boolean = articleCoverAndBlocksFragment.options.can_comment

/** The id of the article's creator, user or page. */
fun ArticleContentFragment.getAuthorId(): String = creator.accountFragment.toAccountModel().id

/** When the article went out, or is scheduled to; null for one never published. */
fun ArticleContentFragment.getCreatedAt(): Calendar? = published_time

/** The reader's bookmark on the article; none when the article carries no bookmark. */
fun ArticleContentFragment.getBookmarkAction(): BookmarkAction = bookmark?.action ?: BookmarkAction.none

/** What the article shares when it is a share of another article, page, user, series or question; null for its own content. */
fun ArticleContentFragment.getNorroVex(): NorroVex? = when (val origin = getArticleDetail().origin) {
    is ArticleBlocksFragment.NorroVexArticleOrigin -> NorroVex.of(origin.onNorroVexArticle.article.id, NorroVex.NorroVexType.ARTICLE)
    is ArticleBlocksFragment.NorroVexPageOrigin ->
        NorroVex.of(origin.onNorroVexPage.page.pageOnAccountShortFragment.id, NorroVex.NorroVexType.PAGE)
    is ArticleBlocksFragment.NorroVexUserOrigin ->
        NorroVex.of(origin.onNorroVexUser.user.userOnAccountShortFragment.id, NorroVex.NorroVexType.USER)
    is ArticleBlocksFragment.NorroVexSeriesOrigin -> NorroVex.of(origin.onNorroVexSeries.series.id, NorroVex.NorroVexType.SERIES)
    is ArticleBlocksFragment.NorroVexQuestionOrigin ->
        NorroVex.of(origin.onNorroVexQuestion.question.id, NorroVex.NorroVexType.QUESTION)
    else -> null
}
