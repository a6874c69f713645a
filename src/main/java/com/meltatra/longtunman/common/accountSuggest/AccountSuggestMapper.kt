package com.meltatra.longtunman.common.accountSuggest

import app.feed.dao.FeedItem
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery
import pm.ListItemModel as ComposerItem
import feed.accountsuggest.AccountSuggestView
import feed.accountsuggest.toPage
import app.feed12.SearchItem3 as FeedSocialSearchPageSummaryItem

/**
 * Maps the suggested accounts of an explore search response to list items.
 */
fun FeedExploreAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest.toItemsFromSuggestions(): List<FeedItem> =
    this.accounts.range.data.mapNotNull { it?.searchItemAccountSuggestFragment?.toItem() }

/**
 * Maps the suggested accounts of a home feed response to list items.
 */
fun FeedHomeAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest.toItemsFromFeed(): List<FeedItem> =
    this.accounts.range.data.mapNotNull { it?.searchItemAccountSuggestFragment?.toItem() }

/**
 * Maps a page or sponsored page search item to an account item; returns null for anything else.
 */
fun FeedSocialSearchPageSummaryItem.toItem(): FeedItem? {
    // The regular page variant is checked first. It yields showSponsorUI false, and the sponsored
    // variant yields true.
    asOnSearchItemPage()?.let {
        // The list item id is the search item's id, while pageId holds the page's id.
        return ComposerItem(
            id,
            AccountSuggestAdapter.ItemViewType.ACCOUNT,
            AccountSuggestView.Data(
                pageId = it.page.pageAccountWithCoverFragment.pageOnAccountFragment.id,
                page = it.page.pageAccountWithCoverFragment.toPage(),
                showSponsorUI = false,
                statTarget = it.stat_target
            )
        )
    }

    asOnSearchItemPageSponsor()?.let {
        return ComposerItem(
            id,
            AccountSuggestAdapter.ItemViewType.ACCOUNT,
            AccountSuggestView.Data(
                pageId = it.page.pageAccountWithCoverFragment.pageOnAccountFragment.id,
                page = it.page.pageAccountWithCoverFragment.toPage(),
                showSponsorUI = true,
                statTarget = it.stat_target
            )
        )
    }

    // The mapNotNull callers drop this null, so search item variants that are not pages are
    // skipped without error.
    return null
}
