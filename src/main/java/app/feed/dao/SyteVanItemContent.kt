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

    fun asList(
        includeSpacingBottom: Boolean,
        includeSpacingHorizontal: Boolean,
        supportedIncludeItemDecoration: Boolean
    ): List<InternalDao>
}
