package selection

/**
 * A row's data that shows itself selected or not (the home menu's account entries).
 */
interface SelectableItem {
    fun isSelected(): Boolean
}
