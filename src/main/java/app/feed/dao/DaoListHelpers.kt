package app.feed.dao

import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection

object DaoListHelpers {
    /**
     * Returns the first ComposerItem among the group's direct items, or null if there is none.
     */
    fun findFirstUnitDao(dao: GroupDao): ComposerItem? {
        return dao.getItems().firstOrNull { it is ComposerItem } as ComposerItem?
    }

    /**
     * With no types passed this is always false.
     */
    fun containsAnyType(dao: GroupDao, vararg type: Enum<out Any?>): Boolean {
        return dao.getItems().any { item -> type.any { it == item.getItemType() } }
    }

    fun containsId(dao: GroupDao, id: String): Boolean {
        return dao.getItems().any { it.getId() == id }
    }

    fun containsIndex(dao: GroupDao, index: Int): Boolean {
        // Only IndexedFilter items count. Other items never match an index.
        return dao.getItems().any { item -> item is IndexedFilter && item.getIndex() == index }
    }

    /**
     * The item is appended at the end of a new list, and the new section keeps the group's id.
     */
    fun plusItem(dao: GroupDao, item: SyteVanItemContent): MenuSection {
        val newItems = dao.getItems() + listOf(item)
        return MenuSection(
            id = dao.getId(),
            items = newItems
        )
    }

    fun hasAnyEnum(dao: GroupDao, vararg t: Enum<out Any?>): Boolean {
        return false
    }

    fun hasGroupId(dao: GroupDao, id: String): Boolean {
        return dao.getId() == id
    }

    fun hasAnyType(dao: GroupDao, vararg t: Enum<out Any?>): Boolean {
        return dao.matchesAny(*t)
    }

    fun findDao(dao: GroupDao, predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? {
        return dao.firstMatch(predicate)
    }

    /**
     * Every item with that index is removed, not just the first.
     */
    fun removeIndex(dao: GroupDao, index: Int): List<SyteVanItemContent> {
        val newItems = dao.getItems().filterNot { matchesIndex(index, it) }
        return newItems
    }

    fun replaceAtIndex(
        dao: GroupDao,
        index: Int,
        daoList: List<SyteVanItemContent>
    ): List<SyteVanItemContent> {
        // Precondition: some item must carry the index. Otherwise position is -1 and addAll
        // throws.
        val position = dao.getItems().indexOfFirst { it is IndexedFilter && it.getIndex() == index }
        val newItems = dao.getItems().toMutableList().also { items ->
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
