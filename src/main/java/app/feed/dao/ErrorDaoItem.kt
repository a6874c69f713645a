package app.feed.dao

import app.adapter3.LoadMoreClickableInternalDao
import app.feed.section.ComposerItem

/**
 * Placeholder item that carries only an id, has no item type, and never contains other items.
 */
class ErrorDaoItem(
    private val itemId: String
) : SyteVanItemContent {

    private val itemType: Enum<out Any?>? = null

    override fun getItemType(): Enum<out Any?>? {
        return itemType
    }

    override fun asSection(): ComposerItem? {
        return null
    }

    override fun matchesAnyEnum(vararg enums: Enum<out Any?>): Boolean {
        return matchesState(*enums)
    }

    override fun matchesState(vararg enums: Enum<out Any?>): Boolean {
        return enums.map { it.ordinal }.any { it == -2 }
    }

    override fun getId(): String {
        return itemId
    }

    override fun matchesAny(vararg enums: Enum<out Any?>): Boolean {
        return false
    }

    override fun containsId(id: String): Boolean {
        return false
    }

    /**
     * Always null, without consulting the predicate, so filtering drops this item.
     */
    override fun filterBy(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? {
        return null
    }

    /**
     * The given dao replaces this placeholder.
     */
    override fun withDao(dao: FeedItem): SyteVanItemContent {
        return dao
    }

    /**
     * Position is ignored and the given list comes back unchanged.
     */
    override fun withList(position: Int, daoList: List<SyteVanItemContent>): List<SyteVanItemContent> {
        return daoList
    }

    /**
     * Flags are ignored. The item expands to one clickable load-more entry that carries the same
     * id.
     */
    override fun toItemList(b: Boolean, b2: Boolean, b3: Boolean): List<SyteVanItemContent> {
        return listOf(LoadMoreClickableInternalDao(getId()))
    }

    override fun isAtPosition(position: Int): Boolean {
        return false
    }

    override fun hasId(id: String): Boolean {
        return getId() == id
    }

    override fun excludePosition(position: Int): SyteVanItemContent? {
        return if ((this as? IndexedFilter)?.getIndex() == position) null else this
    }
}
