/*
 * Turns an account-suggestion feed fragment into two flat feed rows: a localized section header,
 * then one account-suggest row that carries the mapped account list and its paging cursor.
 * createItems does all the work on every call. loadSubItems returns an empty list and starts no
 * background work, so the rows depend only on the fragment passed to the constructor.
 */
package app.feed5

import app.feed12.FeedItemAccountSuggestFeedItemFragment
import app.feed12.SearchItemFragment
import app.feed12.SearchItemPageSponsorFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import feed.accountsuggest.toPage
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.accountSuggest.AccountSuggestAdapter
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import feed.accountsuggest.AccountSuggestView
import context.ContextProvider
import io.reactivex.rxjava3.disposables.Disposable
import pm.ListItemModel as ComposerItem

class AccountSuggestSection(
    private val fragment: FeedItemAccountSuggestFeedItemFragment,
        private val contextProvider: ContextProvider,
) : FeedItemSection() {
    /**
     * Every row id below is this id plus a suffix, and every row's feedId points back to it.
     */
    override val itemId: String = fragment.id
    private val sectionTitle: String = fragment.__typename
    /**
     * The fragment's type name serves as the target id, and it is passed on as the statTarget of
     * the account-suggest row.
     */
    override val targetId: String get() = sectionTitle

    override fun loadSubItems() = listOf<Disposable>()
    override val isGrouped: Boolean = false
    override val hasSeparator: Boolean = false
    override val isHighlighted: Boolean = false

    override fun createItems(): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        // mapNotNull drops null entries and entries whose fragment is neither a plain nor a
        // sponsored search item. For example, a page of three entries where one is null yields at
        // most two accounts.
        val suggestions = fragment.onFeedItemAccountSuggest.accounts.range.data
            .mapNotNull {
                // Both branches build the same ACCOUNT item keyed by the search item's id. Only
                // showSponsorUI and the accessor used to read stat_target differ.
                when(val searchItemFragment = it?.searchItemAccountSuggestFragment) {
                    is SearchItemFragment -> {
                        val data = searchItemFragment.asOnSearchItemPage().page.pageAccountWithCoverFragment
                        AccountSuggestView.Data(
                            pageId = data.pageOnAccountFragment.id,
                            page = data.toPage(),
                            showSponsorUI = false,
                            statTarget = searchItemFragment.asOnSearchItemPage().stat_target,
                        ).let { ComposerItem(searchItemFragment.id, AccountSuggestAdapter.ItemViewType.ACCOUNT, it) }
                    }
                    is SearchItemPageSponsorFragment -> {
                        val data = searchItemFragment.asOnSearchItemPageSponsor().page.pageAccountWithCoverFragment
                        AccountSuggestView.Data(
                            pageId = data.pageOnAccountFragment.id,
                            page = data.toPage(),
                            showSponsorUI = true,
                            statTarget = searchItemFragment.asOnSearchItemPageSponsor().stat_target,
                        ).let { ComposerItem(searchItemFragment.id, AccountSuggestAdapter.ItemViewType.ACCOUNT, it) }
                    }
                    else -> null
                }
            }
        // The header is added even when no suggestion survives the mapping, so this method always
        // returns exactly two rows.
        items.add(
            FeedSingleDao(
                id = "$itemId||SECTION_HEADER",
                type = FeedItemType.SECTION_HEADER,
                data = SectionHeaderView.Data(
                    SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                        text = contextProvider.context.getString(R.string.feed__suggested_account_title),
                        icon = R.drawable.ic_menu20_add
                    ),
                    actionButton = null,
                    statTarget = "::NoStatTarget::"
                ),
                feedId = itemId
            )
        )
        // hasMore comes from the range's before cursor. A non-null cursor gives hasMore true and
        // is also passed on as beforeId. A null cursor gives hasMore false and a null beforeId.
        items.add(
            FeedSingleDao(
                id = "$itemId||${FeedItemType.ACCOUNT_SUGGEST}",
                type = FeedItemType.ACCOUNT_SUGGEST,
                data = FeedItemAccountSuggestView.AccountSuggestData(
                    hasMore = fragment.onFeedItemAccountSuggest.accounts.range.before != null,
                    beforeId = fragment.onFeedItemAccountSuggest.accounts.range.before,
                    accounts = suggestions.toList(),
                    statTarget = targetId
                ),
                feedId = itemId
            )
        )
        return items
    }
}
