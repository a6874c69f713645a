/*
 * Builds a single fallback row for a feed item that has no dedicated section, and passes only its
 * stat target to the action row view. Unlike the billboard, page and question sections, it draws
 * no separator, and it loads no sub-items.
 */
package app.feed5

import io.reactivex.rxjava3.disposables.Disposable
import ui.widget.ActionRowView
import app.feed12.FeedQueryData
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType

class UnknownFeedItem(
    private val fragment: FeedQueryData,
) : FeedItemSection() {
    override val itemId: String = fragment.id
    override val targetId: String = fragment.stat_target
    private val typename: String? = fragment.typename
    override val isHighlighted: Boolean = false
    override val hasSeparator: Boolean = false
    override val isGrouped: Boolean = true

    override fun createItems() = mutableListOf<FeedItem>().apply {
        // The row id follows the same `itemId||TYPE` pattern, so an item `x` gives `x||UNKNOWN`.
        add(FeedSingleDao("$itemId||${FeedItemType.UNKNOWN}", FeedItemType.UNKNOWN, ActionRowView.Data(targetId), itemId))
    }

    override fun loadSubItems(): List<Disposable> = listOf()
}
