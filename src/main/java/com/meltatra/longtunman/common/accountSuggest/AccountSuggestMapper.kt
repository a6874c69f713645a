package com.meltatra.longtunman.common.accountSuggest

import app.feed.dao.FeedItem
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery
import pm.ListItemModel as ComposerItem
import feed.accountsuggest.AccountSuggestView
import feed.accountsuggest.toPage
import fragment.FeedSocialSearchPageSummaryItem

/**
 * Maps the suggested accounts of an explore search response to list items.
 */
fun FeedExploreAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest.toItemsFromSuggestions(): List<FeedItem> =
    this.accounts.page.items.mapNotNull { it.feedSocialSearchPageSummaryItem.toItem() }

/**
 * Maps the suggested accounts of a home feed response to list items.
 */
fun FeedHomeAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest.toItemsFromFeed(): List<FeedItem> =
    this.accounts.page.items.mapNotNull { it.feedSocialSearchPageSummaryItem.toItem() }

/**
 * Maps a page or sponsored page search item to an account item; returns null for anything else.
 */
fun FeedSocialSearchPageSummaryItem.toItem(): FeedItem? {
    // The regular page variant is checked first. It yields isNational false, and the sponsored
    // variant yields true.
    asOnSearchItemPage()?.let {
        // The list item id is the search item's id, while entry holds the page owner's id.
        return ComposerItem(
            id,
            AccountSuggestAdapter.ItemViewType.ACCOUNT,
            AccountSuggestView.AccountSuggestData(
                entry = it.page.pageData.owner.id,
                accountPage = it.page.pageData.toPage(),
                isNational = false,
                statTarget = it.statTarget
            )
        )
    }

    asOnSearchItemPageSponsor()?.let {
        return ComposerItem(
            id,
            AccountSuggestAdapter.ItemViewType.ACCOUNT,
            AccountSuggestView.AccountSuggestData(
                entry = it.page.pageData.owner.id,
                accountPage = it.page.pageData.toPage(),
                isNational = true,
                statTarget = it.statTarget
            )
        )
    }

    // The mapNotNull callers drop this null, so search item variants that are not pages are
    // skipped without error.
    return null
}
