package app.feed.dao

import app.adapter3.InternalDao
import app.adapter3.ListEntry

/**
 * One entry of a list screen's model, a row ([FeedItem]) or a group of rows ([GroupDao]), or a
 * loader placeholder. DaoListManager turns each into the adapter's rows through [asList].
 */
interface SyteVanItemContent : ListEntry {

    /**
     * The key DaoListManager's GroupKeyProvider looks for among the rows; none by default.
     */
    val groupKey: Enum<*>?
        get() = null

    /**
     * Whether this entry is, or as a group holds, a row of the given content key; a loader
     * entry holds none.
     */
    fun hasContentKey(key: Any): Boolean = false

    /**
     * This entry without the entries that [predicate] picks, or null when none of it is left.
     */
    fun filterBy(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? =
        if (predicate(this)) null else this

    /**
     * This entry without the rows that [predicate] picks, or null when none of it is left.
     */
    fun removeContent(predicate: (FeedItem) -> Boolean): SyteVanItemContent? =
        filterBy { it is FeedItem && predicate(it) }

    fun asList(
        includeSpacingBottom: Boolean,
        includeSpacingHorizontal: Boolean,
        supportedIncludeItemDecoration: Boolean
    ): List<InternalDao>
}
