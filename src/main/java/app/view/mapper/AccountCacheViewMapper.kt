/*
 * Maps SearchItem2 search results into view data. Account items become AccountCacheView.Data
 * through the user or page account mappers, and article items become ArticleShortData through the
 * article fragment mappers. Both functions choose a branch by the item's runtime type and return
 * null for any other type. The object repeats the two extension functions as plain calls.
 */
package app.view.mapper

import app.feed12.SearchItem2
import app.feed12.SearchItemArticleFragment
import app.feed12.SearchItemPageSearchItemFragment
import app.feed12.SearchItemPageSponsorFragment2
import app.feed12.SearchItemUserSearchItemFragment
import app.page.toPageAccountView
import app.user.toUserAccountView
import com.meltatra.longtunman.common.article.view.cache.ArticleShortView.ArticleShortData
import com.meltatra.longtunman.view.user.AccountCacheView

/**
 * User and page items open without a redirect; only the sponsor item sets redirectToPage true.
 * Every branch fixes isVerified true and passes the item's typename as statTarget, so a sponsor
 * result is tagged with its own typename.
 */
fun SearchItem2.toAccountCacheView(): AccountCacheView.Data? {
    return when (this) {
        is SearchItemUserSearchItemFragment -> onSearchItemUser.user.userOnAccountFragment.toUserAccountView(
            redirectToPage = false,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = true,
            statTarget = typename
        )
        is SearchItemPageSearchItemFragment -> onSearchItemPage.page.pageOnAccountFragment.toPageAccountView(
            redirectToPage = false,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = true,
            statTarget = typename
        )
        is SearchItemPageSponsorFragment2 -> onSearchItemPageSponsor.page.pageOnAccountFragment.toPageAccountView(
            redirectToPage = true,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = true,
            statTarget = typename
        )
        else -> null
    }
}

/**
 * searchText, not the teaser, fills the article's teaser through toSearchItem. The item's own
 * teaser goes to SearchData, and a null teaser becomes an empty string.
 */
fun SearchItem2.toSearchResult(searchText: String): ArticleShortData? {
    return when (this) {
        is SearchItemArticleFragment -> ArticleShortData(
            search = ArticleShortData.SearchData(onSearchItemArticle.teaser.orEmpty()),
            article = onSearchItemArticle.article.articleSearchPostViewFragment.toSearchItem(searchText),
            authorViewData = onSearchItemArticle.article.articleSearchPostViewFragment.toAuthorView(typename),
            statViewData = onSearchItemArticle.article.articleSearchPostViewFragment.toStatView(typename),
            statTarget = typename
        )
        else -> null
    }
}

/**
 * The same calls for callers that name the file: AccountCacheViewMapper.toSearchResult(...).
 */
object AccountCacheViewMapper {
    /**
     * A null result means the item is not a user, page or sponsor type.
     */
    fun toAccountCacheView(receiver: SearchItem2): AccountCacheView.Data? = receiver.toAccountCacheView()

    fun toSearchResult(receiver: SearchItem2, searchText: String): ArticleShortData? = receiver.toSearchResult(searchText)
}
