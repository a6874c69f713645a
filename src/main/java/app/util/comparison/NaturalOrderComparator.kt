/*
 * Singleton comparator using each value's own compareTo; reversed() returns the
 * ReverseOrderComparator singleton instead of a new wrapper.
 */
package app.util.comparison

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    fun compareNatural(left: Comparable<Any?>, right: Comparable<Any?>): Int = left.compareTo(right)

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = compareNatural(a, b)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
