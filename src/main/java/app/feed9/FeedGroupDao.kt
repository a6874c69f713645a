/*
 * Holds one group of feed items as an immutable data class and answers feed queries for the group
 * as a whole. Every change builds a new instance with copy(...) and never alters items in place.
 * Type and id queries go to extension functions on the group. Edits such as replaceItem, filterBy,
 * insertItems and mergeWith rebuild the items list, and createItemModels turns each child into a
 * list entry that knows its place in the group.
 */
package app.feed9

import app.adapter3.ContentInternalDao
import app.adapter3.InternalDao
import app.adapter3.ListEntry
import pm.ListItemModel as ComposerItem
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import app.feed.dao.GroupDao
import app.feed.dao.anyItemHasId
import app.feed.dao.containsAnyOfTypes
import app.feed.dao.containsId
import app.feed.dao.findDao
import app.feed.dao.findFirstUnitDao
import app.feed.dao.hasAllTypes
import app.feed.dao.hasIndex
import app.feed.dao.hasNoneOfTypes
import app.feed.dao.removeIndex
import app.feed.dao.replaceAtIndex
import app.ui.grouped.GroupViewConfig
import app.ui.grouped.GroupViewConfig2 as GroupViewConfigs

/**
 * A GroupDao instance
 */
data class FeedGroupDao(
    override val feedId: String,
    override val items: List<SyteVanItemContent>,
    override val id: String,
    override val groupViewConfig: GroupViewConfig = GroupViewConfigs.createDefault()
) : GroupDao, GroupItem {

    // A group has no item type of its own
    override val itemType: Enum<*>? = null
    /**
     * Computed on every read and nullable, so callers must handle a group that yields no key.
     */
    override val key: ComposerItem?
        get() = findFirstUnitDao()

    override fun containsAnyType(vararg types: Enum<*>): Boolean {
        return containsAnyOfTypes(*types)
    }

    override fun containsAllTypes(vararg types: Enum<*>): Boolean {
        return hasAllTypes(*types)
    }

    override fun containsNoneOfTypes(vararg types: Enum<*>): Boolean {
        return hasNoneOfTypes(*types)
    }

    override fun isInFeed(feedId: String): Boolean {
        return containsId(feedId)
    }

    override fun findItem(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? {
        return findDao(predicate)
    }

    /**
     * Swaps the first child whose id equals dao.id for dao and keeps all other fields. The id must
     * match an existing child: otherwise indexOfFirst gives -1 and the assignment throws
     * IndexOutOfBoundsException.
     */
    override fun replaceItem(dao: FeedItem): SyteVanItemContent {
        val index = items.indexOfFirst { it.id == dao.id }
        val newGroup = items.toMutableList().also { it[index] = dao }
        return copy(items = newGroup)
    }

    /**
     * The predicate is tried on the whole group first. A match drops the group by returning null;
     * otherwise only the matching children are dropped.
     */
    override fun filterBy(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? =
        if (predicate(this)) null else withoutItems(predicate)

    fun withoutItems(predicate: (SyteVanItemContent) -> Boolean): GroupDao? {
        val newGroup = items.filter { !predicate(it) }
        // For children [a, b, c] and a predicate that matches b, the result holds [a, c]. If every
        // child matches, the result is null, so no empty group is returned.
        return if (newGroup.isNotEmpty()) copy(items = newGroup) else null
    }

    override fun insertItems(i: Int, daoList: List<SyteVanItemContent>): List<GroupDao> {

        val newOverflowedItemList = replaceItems(i, daoList)

        // The rebuilt list stays in this one group, so the returned list has exactly one element.
        return listOf(copy(items = newOverflowedItemList))
    }

    override fun createItemModels(
        forceNotBound: Boolean,
        onlyShowFollowing: Boolean,
        forceVisible: Boolean
    ): List<ListEntry> {
        // The one-child case is checked before the when because index 0 is also lastIndex there
        // and would otherwise get GROUP_TOP. Three children get TOP, MIDDLE, BOTTOM, two get TOP
        // and BOTTOM, and no children give an empty list.
        return items.mapIndexed() { index, i ->
            val groupPosition = if (items.size == 1) {
                InternalDao.GroupPosition.GROUP_TOP_AND_BOTTOM
            } else when (index) {
                0 -> InternalDao.GroupPosition.GROUP_TOP
                items.lastIndex -> InternalDao.GroupPosition.GROUP_BOTTOM
                else -> InternalDao.GroupPosition.GROUP_MIDDLE
            }

            // Each entry pairs the child's id with this group's id and passes the caller's three
            // flags unchanged. Every child gets the same groupViewConfig.
            ContentInternalDao(
                i.id,
                id,
                groupPosition,
                i,
                forceNotBound,
                onlyShowFollowing,
                forceVisible,
                groupViewConfig,
                false
            )
        }
    }

    override fun containsIndex(index: Int): Boolean {
        return hasIndex(index)
    }

    override fun item(fromIndex: Int): SyteVanItemContent {
        return copy(items = subGroupAt(fromIndex))
    }

    override fun hasItemWithId(id: String): Boolean {
        return anyItemHasId(id)
    }

    /**
     * Appends newGroup's children after this group's own and keeps this group's id, feedId and
     * config. Duplicate ids are not removed.
     */
    override fun mergeWith(newGroup: GroupDao): GroupDao {
        return copy(items = items.toMutableList().also { it.addAll(newGroup.items) })
    }


    fun subGroupAt(index: Int): List<SyteVanItemContent> {
        return removeIndex(index)
    }

    fun replaceItems(
        index: Int,
        overflowedItemList: List<SyteVanItemContent>
    ): List<SyteVanItemContent> = replaceAtIndex(index, overflowedItemList)

}
