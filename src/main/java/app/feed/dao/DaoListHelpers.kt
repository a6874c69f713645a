/*
 * Read-only queries and copy-producing edits over a GroupDao's items: lookups by type enum, id or
 * IndexedFilter index, and removal or replacement of indexed items. The object holds the logic,
 * and the extensions at the end forward to it. No method changes the group; each edit returns a
 * new list or a new MenuSection.
 */
package app.feed.dao

import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection

object DaoListHelpers {
    /**
     * Returns the first item that is a ComposerItem, or null when none is. The cast cannot fail
     * because only a ComposerItem passes the filter.
     */
    fun findFirstUnitDao(dao: GroupDao): ComposerItem? {
        return dao.items.firstOrNull { it is ComposerItem } as ComposerItem?
    }

    /**
     * Only FeedItem entries take part: for any other item the safe cast yields null, which never
     * equals a type. An empty type list gives false.
     */
    fun containsAnyType(dao: GroupDao, vararg type: Enum<out Any?>): Boolean {
        return dao.items.any { item -> type.any { it == (item as? FeedItem)?.itemTypeEnum } }
    }

    fun containsId(dao: GroupDao, id: String): Boolean {
        return dao.items.any { it.id == id }
    }

    fun containsIndex(dao: GroupDao, index: Int): Boolean {
        return dao.items.any { item -> item is IndexedFilter && item.getIndex() == index }
    }

    /**
     * Builds a new section with the group's id and the item appended at the end; dao.items itself
     * is left as it is.
     */
    fun plusItem(dao: GroupDao, item: SyteVanItemContent): MenuSection {
        val newItems = dao.items + listOf(item)
        return MenuSection(
            id = dao.id,
            items = newItems
        )
    }

    fun hasAnyEnum(dao: GroupDao, vararg t: Enum<out Any?>): Boolean {
        return false
    }

    fun hasGroupId(dao: GroupDao, id: String): Boolean {
        return dao.id == id
    }

    fun hasAnyType(dao: GroupDao, vararg t: Enum<out Any?>): Boolean {
        return containsAnyType(dao, *t)
    }

    fun findDao(dao: GroupDao, predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? {
        return dao.items.firstOrNull(predicate)
    }

    fun removeIndex(dao: GroupDao, index: Int): List<SyteVanItemContent> {
        val newItems = dao.items.filterNot { matchesIndex(index, it) }
        return newItems
    }

    /**
     * An item with this index must exist. Otherwise position is -1 and addAll throws
     * IndexOutOfBoundsException. Example: items [A, B#2, C, D#2] with index 2 give position 1.
     * Removing B and D leaves [A, C], and inserting daoList [X, Y] at 1 gives [A, X, Y, C]. No
     * item before position matches, so the removal never shifts it.
     */
    fun replaceAtIndex(
        dao: GroupDao,
        index: Int,
        daoList: List<SyteVanItemContent>
    ): List<SyteVanItemContent> {
        val position = dao.items.indexOfFirst { it is IndexedFilter && it.getIndex() == index }
        val newItems = dao.items.toMutableList().also { items ->
            items.removeAll { matchesIndexAfter(index, it) }
            items.addAll(position, daoList)
        }
        return newItems
    }

}

private fun matchesIndex(index: Int, dao: SyteVanItemContent): Boolean {
    return dao is IndexedFilter && dao.getIndex() == index
}

private fun matchesIndexAfter(index: Int, dao: SyteVanItemContent): Boolean {
    return dao is IndexedFilter && dao.getIndex() == index
}

// The same helpers as extensions of the group, under the names FeedGroupDao calls them.
fun GroupDao.findFirstUnitDao(): ComposerItem? = DaoListHelpers.findFirstUnitDao(this)

fun GroupDao.containsAnyOfTypes(vararg types: Enum<*>): Boolean = DaoListHelpers.containsAnyType(this, *types)

/**
 * Each requested type is checked on its own and must be present; with no types this returns true.
 */
fun GroupDao.hasAllTypes(vararg types: Enum<*>): Boolean = types.all { DaoListHelpers.containsAnyType(this, it) }

fun GroupDao.hasNoneOfTypes(vararg types: Enum<*>): Boolean = !DaoListHelpers.containsAnyType(this, *types)

fun GroupDao.containsId(id: String): Boolean = DaoListHelpers.containsId(this, id)

fun GroupDao.anyItemHasId(id: String): Boolean = DaoListHelpers.containsId(this, id)

fun GroupDao.findDao(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? = DaoListHelpers.findDao(this, predicate)

fun GroupDao.hasIndex(index: Int): Boolean = DaoListHelpers.containsIndex(this, index)

fun GroupDao.removeIndex(index: Int): List<SyteVanItemContent> = DaoListHelpers.removeIndex(this, index)

fun GroupDao.replaceAtIndex(index: Int, daoList: List<SyteVanItemContent>): List<SyteVanItemContent> =
    DaoListHelpers.replaceAtIndex(this, index, daoList)
