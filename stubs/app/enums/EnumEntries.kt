// Stand-in for kotlin.enums.EnumEntries (and its enumEntries factory) under the name the tree's Java enums use.
package app.enums

interface EnumEntries<E : Enum<E>> : List<E>

private class Entries<E : Enum<E>>(values: Array<E>) : EnumEntries<E>, List<E> by values.toList()

object EnumEntriesKt {
    @JvmStatic
    fun <E : Enum<E>> enumEntriesOf(values: Array<E>): EnumEntries<E> = Entries(values)

    @JvmStatic
    fun <E : Enum<E>> enumEntries(values: Array<E>): EnumEntries<E> = Entries(values)
}
