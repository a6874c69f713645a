package app.view.mapper

import app.feed12.SearchItem2
import app.feed12.SearchItemArticleFragment
import app.feed12.SearchItemPageSearchItemFragment
import app.feed12.SearchItemPageSponsorFragment2
import app.feed12.SearchItemQuestionFragment2
import app.feed12.SearchItemTopSearchSearchItemFragment
import app.feed12.SearchItemTopicFragment2
import app.feed12.SearchItemUserFragment
import app.feed12.SearchItemVoucherSearchItemFragment
import app.feed12.OtherSearchItemFragment
import app.page.toPageAccountView
import app.user.toUserAccountView
import com.meltatra.longtunman.common.article.view.cache.ArticleShortView.ArticleShortData
import com.meltatra.longtunman.view.user.AccountCacheView

/**
 * Unlike SearchItem.toAccountCacheView, isVerified is always true and cannot be overridden. Every
 * SearchItem2 subtype is listed without else, so adding one forces a choice here. Only sponsored
 * pages redirect to the page.
 */
fun SearchItem2.toAccountCacheView(): AccountCacheView.ViewData? {
    return when (this) {
        is SearchItemUserFragment -> onSearchItemUser.user.fragment.toUserAccountView(
            redirectToPage = false,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = true,
            statTarget = typename
        )
        is SearchItemPageSearchItemFragment -> onSearchItemPage.page.fragment.toPageAccountView(
            redirectToPage = false,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = true,
            statTarget = typename
        )
        is SearchItemPageSponsorFragment2 -> onSearchItemPageSponsor.page.fragment.toPageAccountView(
            redirectToPage = true,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = true,
            statTarget = typename
        )
        is SearchItemArticleFragment,
        is SearchItemTopSearchSearchItemFragment,
        is SearchItemQuestionFragment2,
        is SearchItemTopicFragment2,
        is SearchItemVoucherSearchItemFragment,
        is OtherSearchItemFragment -> null
    }
}

/**
 * The search text shown comes from the cover text, with an empty string when it is missing, rather
 * than a highlight. The item's typename serves as statTarget for every part. Non-article items
 * give null, and listing each subtype explicitly keeps new ones from being silently dropped.
 */
fun SearchItem2.toSearchResult(searchText: String): ArticleShortData? {
    return when (this) {
        is SearchItemArticleFragment -> ArticleShortData(
            searchData = ArticleShortData.SearchData(onSearchItemArticle.article.fragment.cover.text.orEmpty()),
            articleData = onSearchItemArticle.article.fragment.toSearchItem(searchText),
            articleAuthorData = onSearchItemArticle.article.fragment.toAuthorView(typename),
            articleStatData = onSearchItemArticle.article.fragment.toStatView(typename),
            statTarget = typename
        )
        is OtherSearchItemFragment,
        is SearchItemPageSearchItemFragment,
        is SearchItemPageSponsorFragment2,
        is SearchItemTopSearchSearchItemFragment,
        is SearchItemTopicFragment2,
        is SearchItemUserFragment,
        is SearchItemQuestionFragment2,
        is SearchItemVoucherSearchItemFragment -> null
    }
}
