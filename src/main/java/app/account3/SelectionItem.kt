/*
 * A selectable entry keyed by id whose equality and hash both use the id and the mutable selected
 * flag.
 */
package app.account3

class SelectionItem(
    var selected: Boolean = false,
    val id: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionItem) return false
        if (selected != other.selected) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Flipping selected changes this hash for the same id.
        return 31 * selected.hashCode() + id.hashCode()
    }

    override fun toString(): String {
        return "AnonymousSelected(isHandle=$selected, id=$id)"
    }
}
