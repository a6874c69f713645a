/*
 * Singleton comparator that swaps arguments before compareTo, so larger values sort first;
 * reversed() returns NaturalOrderComparator.
 */
package app.util.comparison

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    fun compareReversed(left: Comparable<Any?>, right: Comparable<Any?>): Int = right.compareTo(left)

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = compareReversed(a, b)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
