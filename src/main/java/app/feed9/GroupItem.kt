package app.feed9

import app.feed.dao.SyteVanItemContent

/**
 * An entry that belongs to one feed (or section) of a list screen: FeedSingleDao, FeedWatcherSingleData
 * and FeedGroupDao. The list view models find a section's rows by [feedId].
 */
interface GroupItem : SyteVanItemContent {
    val feedId: String

    /**
     * Whether this row stands for the section's content at [index] (a block position), which a
     * newly loaded page of that index replaces.
     */
    fun hasItemAt(index: Int): Boolean = false

    /**
     * The rows that take this row's place when the section's page at [index] has loaded as [loaded].
     */
    fun replaceItems(index: Int, loaded: List<*>): List<SyteVanItemContent> = loaded.filterIsInstance<SyteVanItemContent>()

    /**
     * This row once the page at [index] has loaded elsewhere in the section: null when that page
     * replaces it, else the row as it is.
     */
    fun getItemAt(index: Int): SyteVanItemContent? = if (hasItemAt(index)) null else this
}
