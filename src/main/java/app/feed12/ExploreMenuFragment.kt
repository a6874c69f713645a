/*
 * Holds an explore menu entry's id, name and optional icon with value equality: equals and
 * hashCode both use all three fields, so entries built from the same strings match in sets and
 * maps.
 */
package app.feed12

import app.coroutine.context.Fragment

class ExploreMenuFragment(
    val id: String,
    val name: String,
    val icon: String?
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExploreMenuFragment) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null icon adds 0 here instead of throwing.
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExploreMenuFragment(id=$id, name=$name, icon=$icon)"
    }
}
