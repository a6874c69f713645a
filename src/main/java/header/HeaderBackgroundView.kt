package header

/**
 * A list header whose background and menu colours (colour resources) the list sets; refresh
 * applies them to its views. StickyHeaderRecyclerView restyles the header it pins this way.
 */
interface HeaderBackgroundView {
    var backgroundUI: Int
    var menuBackgroundUI: Int

    fun refresh()
}
