package app.composer4

import app.feed.dao.FeedItem
import app.brarenix.ViewData

/**
 * Data class representing a single item in the composer feed with its view data.
 *
 * @property id Identifier for this item
 * @property itemTypeEnum Enum identifying the type of this item
 * @property viewData The associated view data
 * @property blockId Optional block id
 */
data class ComposerSingleData(
    override val id: String,
    override val itemTypeEnum: Enum<*>,
    override val viewData: ViewData,
    val blockId: String?,
) : FeedItem {

    /**
     * Only the id changes; itemTypeEnum, viewData and blockId are kept.
     */
    override fun withId(id: String): FeedItem = copy(id = id)
}
