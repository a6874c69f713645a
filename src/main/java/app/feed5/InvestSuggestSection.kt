/*
 * Builds one INVEST_SUGGEST_LIST row that holds every suggested security of the fragment's feed
 * range, each made into a FeedInvestSecurityView. The row and each of its securities carry the
 * same stat target, taken from the fragment. The row's feedId is this section's itemId.
 */
package app.feed5

import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView
import com.meltatra.longtunman.common.feed.view.investSuggest.InvestSuggestListeners
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.FeedItemInvestSuggestFeedItemFragment
import app.invest.summary.toFeedInvestSecurityView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Suggested securities in the feed: one horizontal list row of the suggested feed's securities
 * (entries without a security are skipped), which the feed's INVEST_SUGGEST_LIST view model pages.
 */
class InvestSuggestSection(private val fragment: FeedItemInvestSuggestFeedItemFragment) : FeedItemSection() {

    /**
     * Each entry goes through a null-safe chain, and mapNotNull drops any entry whose chain ends
     * in null, so an empty range gives a row with an empty list.
     */
    override fun createItems(): List<FeedItem> = listOf(
        FeedSingleDao(
            id = "$itemId||${FeedItemType.INVEST_SUGGEST_LIST}",
            type = FeedItemType.INVEST_SUGGEST_LIST,
            data = InvestSuggestListeners.Data(
                invests = fragment.onFeedItemInvestSuggest.feed.range.data.mapNotNull { item ->
                    item?.onFeedItemInvestSecurity?.invest_security?.investSecurityFeedFragment?.investSecurityFragment
                        ?.toFeedInvestSecurityView(
                            showUnlockIcon = false,
                            investFollowSecurityId = null,
                            statTarget = targetId,
                            discussion = FeedInvestSecurityView.InvestSecurityData.Discussion.NoDiscussion
                        )
                },
                statTarget = targetId
            ),
            feedId = itemId
        )
    )

    /**
     * Nothing loads later: the row's whole content comes from the fragment given at construction.
     */
    override fun loadSubItems(): List<Disposable> = emptyList()

    override val hasSeparator: Boolean = true
    override val isGrouped: Boolean = true
    /**
     * The fragment's id is read once here and also starts the row id, so an id "abc" gives
     * "abc||INVEST_SUGGEST_LIST".
     */
    override val itemId: String = fragment.id
    override val targetId: String = fragment.stat_target
    override val isHighlighted: Boolean = false
}
