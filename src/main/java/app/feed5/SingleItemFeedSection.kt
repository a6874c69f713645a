/*
 * Renders an item as a single row of type UNKNOWN, whose InstallView payload holds the item id,
 * the typename and the stat target. Since the section is grouped and has a separator, buildItems
 * yields a one-item group followed by a separator. Nothing is loaded after creation.
 */
package app.feed5

import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.OtherFeedItemFragment
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable
import ui.widget.InstallView

class SingleItemFeedSection(
    private val fragment: OtherFeedItemFragment
) : FeedItemSection() {
    override val itemId = fragment.id
    override var isHighlighted = false
    override val targetId = fragment.stat_target
    override val isGrouped: Boolean get() = true
    override val hasSeparator: Boolean get() = true

    override fun createItems(): List<FeedItem> = listOf(
        FeedSingleDao(
            id = "${itemId}||${FeedItemType.UNKNOWN}",
            type = FeedItemType.UNKNOWN,
            data = InstallView.Data(itemId, fragment.__typename, fragment.stat_target),
            feedId = itemId
        )
    )

    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }
}
