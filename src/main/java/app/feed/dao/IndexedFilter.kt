package app.feed.dao

/**
 * An entry that stands at a known index of its list.
 */
interface IndexedFilter {
    fun getIndex(): Int
}
