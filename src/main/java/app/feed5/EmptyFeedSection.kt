/*
 * Wraps a voucher fragment as a section that produces no rows. With no items, no header and no
 * separator, buildItems returns an empty list, though itemId and targetId still come from the
 * fragment.
 */
package app.feed5

import app.feed.dao.FeedItem
import app.feed12.FeedItemVoucherFragment
import io.reactivex.rxjava3.disposables.Disposable

class EmptyFeedSection(
    private val fragment: FeedItemVoucherFragment
) : FeedItemSection() {
    override val itemId = fragment.id
    override var isHighlighted = false
    override val targetId = fragment.stat_target
    override val isGrouped: Boolean get() = false
    override val hasSeparator: Boolean get() = false

    override fun createItems(): List<FeedItem> = emptyList()

    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }
}
