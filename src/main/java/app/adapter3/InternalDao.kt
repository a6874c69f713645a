/*
 * Sealed root of all adapter rows; each subclass supplies the id that ListEntry declares.
 */
package app.adapter3

sealed class InternalDao : ListEntry {
    enum class GroupPosition {
        GROUP_TOP,
        GROUP_BOTTOM,
        GROUP_TOP_AND_BOTTOM,
        GROUP_MIDDLE,
        NONE
    }
}
