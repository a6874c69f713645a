package app.feed9

import app.adapter3.ListEntry
import app.feed.dao.FeedItem
import app.feed.dao.SyteVanItemContent
import pm.ListItemModel as ComposerItem

/**
 * An entry that belongs to one feed (or section) of a list screen: FeedSingleDao, FeedWatcherSingleData
 * and FeedGroupDao. The list view models find a section's rows by [feedId], and swap in a section's
 * page through [containsIndex], [insertItems] and [item].
 */
interface GroupItem : SyteVanItemContent {
    val feedId: String
    val itemType: Enum<*>?
    val key: ComposerItem?

    fun containsAnyType(vararg types: Enum<*>): Boolean
    fun containsAllTypes(vararg types: Enum<*>): Boolean
    fun containsNoneOfTypes(vararg types: Enum<*>): Boolean
    fun isInFeed(feedId: String): Boolean
    fun findItem(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent?
    fun replaceItem(dao: FeedItem): SyteVanItemContent?

    /**
     * The rows that take this entry's place when the section's page at [i] has loaded as [daoList].
     */
    fun insertItems(i: Int, daoList: List<SyteVanItemContent>): List<SyteVanItemContent>
    fun createItemModels(forceNotBound: Boolean, onlyShowFollowing: Boolean, forceVisible: Boolean): List<ListEntry>

    /**
     * Whether this entry stands for, or holds, the section's content at [index] (a block position).
     */
    fun containsIndex(index: Int): Boolean

    /**
     * This entry once the page at [fromIndex] has loaded elsewhere in the section: null when that page
     * replaces it all.
     */
    fun item(fromIndex: Int): SyteVanItemContent?
    fun hasItemWithId(id: String): Boolean
}
