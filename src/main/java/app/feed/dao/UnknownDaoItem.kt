/*
 * Placeholder list entry holding nothing but an id. It reports no type or section, and filterBy
 * answers null, so tree filtering removes it. asList turns it into one HasMoreInternalDao carrying
 * the id, and withDao and withList return what they are given.
 */
package app.feed.dao

import app.adapter3.HasMoreInternalDao
import app.adapter3.InternalDao
import pm.ListItemModel as ComposerItem

class UnknownDaoItem(
    private val itemId: String,
) : SyteVanItemContent {

    fun getItemType(): Enum<*>? {
        return itemType
    }

    private val itemType: Enum<Nothing>? = null

    fun asSection(): ComposerItem? {
        return null
    }

    fun matchesAnyEnum(vararg enums: Enum<*>): Boolean {
        return matchesState(*enums)
    }

    fun matchesState(vararg enums: Enum<*>): Boolean {
        return enums.map { it.ordinal }.any { it == -1 }
    }

    override val id: String get() {
        return itemId
    }

    fun matchesAny(vararg enums: Enum<*>): Boolean {
        return false
    }

    fun containsId(id: String): Boolean {
        return false
    }

    override fun filterBy(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? {
        return null
    }

    fun withDao(dao: FeedItem): SyteVanItemContent {
        return dao
    }

    fun withList(position: Int, daoList: List<SyteVanItemContent>): List<SyteVanItemContent> {
        return daoList
    }

    override fun asList(b: Boolean, b2: Boolean, b3: Boolean): List<InternalDao> {
        return listOf(HasMoreInternalDao(id))
    }

    fun isAtPosition(position: Int): Boolean {
        return false
    }

    /**
     * Compares against the id property, which reads itemId.
     */
    fun hasId(id: String): Boolean {
        return this.id == id
    }

    /**
     * Gives null only when this item is an IndexedFilter whose index equals position; otherwise it
     * gives this.
     */
    fun excludePosition(position: Int): SyteVanItemContent? {
        return if ((this as? IndexedFilter)?.getIndex() == position) null else this
    }
}
