/*
 * Orders values by a chain of key selectors, nulls first, and exposes the shared natural-order
 * comparator cast to the caller's type.
 */
package app.util.comparison

internal object ComparisonUtils {

    @JvmStatic
    fun <T> compareWithSelectors(left: T, right: T, vararg selectors: (T) -> Comparable<*>?): Int {
        // At least one selector is required; passing none throws IllegalArgumentException.
        require(selectors.size > 0)
        for (fn in selectors) {
            // The first non-zero difference decides; with selectors (age, name), ages 30 and 30
            // tie, so the names decide.
            val diff = compareNullable(fn(left), fn(right))
            if (diff != 0) {
                return diff
            }
        }
        return 0
    }

    /** Compares two values, ordering null before any non-null value. */
    @JvmStatic
    fun compareNullable(left: Comparable<*>?, right: Comparable<*>?): Int {
        if (left === right) return 0
        if (left == null) return -1
        if (right == null) return 1
        @Suppress("UNCHECKED_CAST")
        return (left as Comparable<Any>).compareTo(right)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> naturalOrderComparator(): Comparator<T> = NaturalOrderComparator as Comparator<T>
}
