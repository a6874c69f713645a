/*
 * Wraps one feed entry (an id, a type enum, its ViewData and the feed id) as an immutable data
 * class that fills in the shared item interfaces. itemType and itemTypeEnum both return the same
 * type value. Nearly every query or edit is passed to an extension function on this item, so the
 * real behavior lives in those functions, and edits return new values instead of changing this
 * one.
 */
package app.feed9

import app.adapter3.ListEntry
import pm.ListItemModel as ComposerItem
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import app.feed.dao.asSection
import app.feed.dao.containsId
import app.feed.dao.excludePosition
import app.feed.dao.getStateOrdinal
import app.feed.dao.hasId
import app.feed.dao.isAtPosition
import app.feed.dao.matchesAny
import app.feed.dao.matchesAnyEnum
import app.feed.dao.matchesState
import app.feed.dao.toItemList
import app.feed.dao.withDao
import app.feed.dao.withList
import app.brarenix.ViewData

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

    override val itemType: Enum<*>
        get() = type

    /**
     * key and viewType are computed on every read rather than stored.
     */
    override val key: ComposerItem
        get() = asSection()

    override val viewType: Int
        get() = getStateOrdinal()

    override fun containsAnyType(vararg types: Enum<*>): Boolean {
        return matchesAnyEnum(*types)
    }

    override fun containsAllTypes(vararg types: Enum<*>): Boolean {
        return matchesState(*types)
    }

    override fun containsNoneOfTypes(vararg types: Enum<*>): Boolean {
        return matchesAny(*types)
    }

    override fun isInFeed(feedId: String): Boolean {
        return containsId(feedId)
    }

    /**
     * Answered by filterBy with the same predicate, so for a single item finding and filtering
     * return the same result.
     */
    override fun findItem(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? {
        return filterBy(predicate)
    }

    override fun replaceItem(dao: FeedItem): SyteVanItemContent? {
        return withDao(dao)
    }

    override fun insertItems(i: Int, daoList: List<SyteVanItemContent>): List<SyteVanItemContent> {
        return withList(i, daoList)
    }

    override fun createItemModels(
        forceNotBound: Boolean,
        onlyShowFollowing: Boolean,
        forceVisible: Boolean
    ): List<ListEntry> {
        return toItemList(
            forceNotBound, onlyShowFollowing, forceVisible
        )
    }

    override fun containsIndex(index: Int): Boolean {
        return isAtPosition(index)
    }

    override fun item(fromIndex: Int): SyteVanItemContent? {
        return excludePosition(fromIndex)
    }

    override fun hasItemWithId(id: String): Boolean {
        return hasId(id)
    }

    /**
     * Only the id changes; type, data and feedId are kept. Because data-class equality covers all
     * four fields, the copy is unequal to this item unless the same id is passed.
     */
    override fun withId(id: String): FeedItem {
        return copy(id = id)
    }


}
