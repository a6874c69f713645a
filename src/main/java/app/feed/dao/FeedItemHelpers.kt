package app.feed.dao

import app.adapter3.ListEntry
import app.feed9.GroupItem
import pm.ListItemModel as ComposerItem

// A single row's answers to the list's questions, as FeedSingleDao and FeedWatcherSingleData call them.

/** The row as a plain list row: its id, item type and view data. */
fun FeedItem.asSection(): ComposerItem = ComposerItem(id, itemTypeEnum, viewData)

fun FeedItem.getStateOrdinal(): Int = itemTypeEnum.ordinal

/** Whether the row is of one of [types]. */
fun FeedItem.matchesAnyEnum(vararg types: Enum<*>): Boolean = itemTypeEnum in types

/** Whether the row is of every one of [types]: of that type, when one is given. */
fun FeedItem.matchesState(vararg types: Enum<*>): Boolean = types.all { it == itemTypeEnum }

/** Whether the row is of none of [types], as containsNoneOfTypes reads it. */
fun FeedItem.matchesAny(vararg types: Enum<*>): Boolean = itemTypeEnum !in types

/** Whether the row belongs to the feed (or section) [feedId]. */
fun FeedItem.containsId(feedId: String): Boolean = (this as? GroupItem)?.feedId == feedId

fun FeedItem.hasId(id: String): Boolean = this.id == id

/** The given row takes this one's place. */
fun FeedItem.withDao(dao: FeedItem): SyteVanItemContent = dao

/** A loaded page takes the place of the row that stands for it. */
fun FeedItem.withList(position: Int, daoList: List<SyteVanItemContent>): List<SyteVanItemContent> = daoList

fun FeedItem.toItemList(forceNotBound: Boolean, onlyShowFollowing: Boolean, forceVisible: Boolean): List<ListEntry> =
    asList(forceNotBound, onlyShowFollowing, forceVisible)

/** Whether the row stands at the block position [position] of its section. */
fun FeedItem.isAtPosition(position: Int): Boolean = (this as? IndexedFilter)?.getIndex() == position

/** The row once the page at [position] has loaded: gone when it stood for that page. */
fun FeedItem.excludePosition(position: Int): SyteVanItemContent? = if (isAtPosition(position)) null else this
