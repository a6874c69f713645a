package pm

import feed.FeedItemData

/**
 * Rows shown together as one section of a list, known by the group's id.
 */
data class ListGroupModel(
    override val id: String,
    val items: List<FeedItemData>
) : FeedItemData
