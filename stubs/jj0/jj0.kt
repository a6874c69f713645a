// Stands in for the Kotlin stdlib's kotlin.enums.EnumEntries (a_2) and its factory enumEntries (b_2.a) under the names
// the tree's Java enums use for them; the stdlib's own EnumEntries is sealed, so this is a list of the enum's values.
package jj0

interface a_2<E : Enum<E>> : List<E>

object b_2 {
    @JvmStatic fun <E : Enum<E>> a(values: Array<E>): a_2<E> = object : a_2<E>, List<E> by values.toList() {}
}
