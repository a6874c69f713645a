/*
 * Turns one account-suggestion fragment into two feed rows: a section header with a localized
 * title and icon, then a row holding the suggested accounts. Search entries become ACCOUNT list
 * items, and sponsored page entries differ only in isPageSponsor. AccountSuggestItem entries are
 * dropped. Nothing is loaded after creation. Because isGrouped is false and hasSeparator is true,
 * buildItems returns the rows unwrapped and adds a separator after them.
 */
package app.feed5

import pm.ListItemModel as ComposerItem
import context.ContextProvider
import feed.accountsuggest.AccountSuggestView
import pageprofile.PageMapper
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.AccountSuggestItem
import app.feed12.FeedItemAccountSuggestFeedItemFragment
import app.feed12.SearchItemFragment
import app.feed12.SearchItemPageSponsorFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.accountSuggest.AccountSuggestAdapter.ItemViewType
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable

class AccountSuggestFeedSection(
    private val fragment: FeedItemAccountSuggestFeedItemFragment,
    private val contextProvider: ContextProvider
) : FeedItemSection() {
    override val itemId = fragment.id
    override var isHighlighted = false
    override val isGrouped: Boolean get() = false
    override val targetId = fragment.typename
    override val hasSeparator: Boolean get() = true

    override fun createItems(): List<FeedItem> {
        val result = mutableListOf<FeedItem>()
        // mapNotNull removes the AccountSuggestItem entries. For example, [SearchItemFragment,
        // AccountSuggestItem, SearchItemPageSponsorFragment] yields two items, and only the second
        // has isPageSponsor true. Each item's id is the search item id, while the account data id
        // is the page owner's id.
        val accountSuggests = fragment.onFeedItemAccountSuggest.accountSuggest.accountSuggestTagFragment.accountSuggestItems.mapNotNull {
            when (val item = it.searchItemAccountSuggestFragment) {
                is AccountSuggestItem -> null
                is SearchItemFragment -> ComposerItem(
                    id = item.id,
                    type = ItemViewType.ACCOUNT,
                    data = AccountSuggestView.AccountSuggestData(
                        id = item.page.node.pageFragment.owner.id,
                        isPageSponsor = false,
                        accountInfo = PageMapper.toPage(item.page.node.pageFragment),
                        pageType = item.page.pageType
                    )
                )
                is SearchItemPageSponsorFragment -> ComposerItem(
                    id = item.id,
                    type = ItemViewType.ACCOUNT,
                    data = AccountSuggestView.AccountSuggestData(
                        id = item.page.node.pageFragment.owner.id,
                        isPageSponsor = true,
                        accountInfo = PageMapper.toPage(item.page.node.pageFragment),
                        pageType = item.page.pageType
                    )
                )
            }
        }
        // The header is added here as a plain row rather than through createHeader, so
        // isHeaderFirst has no effect on it. For itemId "f1" its id is "f1||SECTION_HEADER".
        result.add(
            FeedSingleDao(
                id = "${itemId}||SECTION_HEADER",
                type = FeedItemType.SECTION_HEADER,
                data = SectionHeaderView.Data(
                    title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                        text = contextProvider.getContext().getString(R.string.feed__suggested_account_title),
                        // drawable resource id
                        icon = 2131231337
                    ),
                    actionButton = null,
                    statTarget = "::NoStatTarget::"
                ),
                feedId = itemId
            )
        )
        // hasAnimation is true exactly when metadata is non-null, and that same metadata becomes
        // the action. This row is added even when accountSuggests is empty.
        result.add(
            FeedSingleDao(
                id = "${itemId}||${FeedItemType.ACCOUNT_SUGGEST}",
                type = FeedItemType.ACCOUNT_SUGGEST,
                data = FeedItemAccountSuggestView.AccountSuggestData(
                    hasAnimation = fragment.onFeedItemAccountSuggest.accountSuggest.accountSuggestTagFragment.metadata != null,
                    accountSuggestAction = fragment.onFeedItemAccountSuggest.accountSuggest.accountSuggestTagFragment.metadata,
                    accountSuggests = accountSuggests.toList(),
                    statTarget = targetId
                ),
                feedId = itemId
            ))
        return result
    }

    /**
     * Returns no subscriptions, so attach and bindAndLoad register nothing.
     */
    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }
}
