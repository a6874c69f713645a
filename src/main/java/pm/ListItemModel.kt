package pm

import feed.FeedItemData

/**
 * One row of a list: its id, the view type that shows it (the adapter's enum) and the data that
 * view binds.
 */
data class ListItemModel(
    override val id: String,
    val type: Enum<*>,
    val data: Any?
) : FeedItemData
