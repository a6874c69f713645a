package app.feed9

import app.feed.dao.FeedItem
import app.brarenix.ViewData

/**
 * One row of a feed: its id, the item type that picks its view, the data that view binds, and the
 * feed (or section) it belongs to. Only id changes in [withId]; the rest carry over into the copy.
 */
data class FeedSingleDao(
    override val id: String,
    val type: Enum<*>,
    val data: ViewData,
    override val feedId: String
) : FeedItem, GroupItem {

    override val itemTypeEnum: Enum<*>
        get() = type

    override val viewData: ViewData
        get() = data

    val itemType: Enum<*>
        get() = type

    override fun withId(id: String): FeedItem {
        return copy(id = id)
    }
}
