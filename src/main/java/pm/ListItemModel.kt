package pm

import app.brarenix.ViewData
import app.feed.dao.FeedItem

/**
 * One row of a list: its id, the view type that shows it (the adapter's enum) and the data that
 * view binds. The same row is named ComposerItem by most of its callers.
 */
data class ListItemModel(
    override val id: String,
    val type: Enum<*>,
    val data: ViewData
) : FeedItem {
    override val itemTypeEnum: Enum<*>
        get() = type

    override val viewData: ViewData
        get() = data

    override fun withId(id: String): FeedItem = copy(id = id)
}
