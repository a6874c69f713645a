package app.statitem

/**
 * A list item that can be hidden from the screen's stats.
 */
interface HideableStatItem {
    fun isHidden(): Boolean
}
