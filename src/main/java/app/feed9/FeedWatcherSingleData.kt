package app.feed9

import app.feed.dao.FeedItem
import app.brarenix.ViewData

/**
 * A FeedSingleDao row that also keeps its [position] (the adapter section or block depth it is
 * tied to). Only id changes in [withId]; position, feedId, data and type carry over.
 */
data class FeedWatcherSingleData(
    override val id: String,
    val type: Enum<*>,
    val data: ViewData,
    override val feedId: String,
    val position: Int
) : FeedItem, GroupItem {

    override val itemTypeEnum: Enum<*>
        get() = type

    override val viewData: ViewData
        get() = data

    val itemType: Enum<*>
        get() = type

    /**
     * A block row stands for its section's content at [position].
     */
    override fun hasItemAt(index: Int): Boolean = position == index

    override fun withId(id: String): FeedItem {
        return copy(id = id)
    }
}
