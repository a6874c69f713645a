/*
 * Small collection helpers: presized hash containers, adding only non-null values, list
 * compaction, and maps from items to positions.
 */
package valrinor

fun <T : Any> MutableCollection<T>.addIfNotNull(element: T?) {
    if (element != null) add(element)
}

/**
 * Sizes below 3 give 3; otherwise adds a third plus one, so with HashMap's default 0.75 load
 * factor 9 entries get capacity 13.
 */
private fun initialCapacity(expectedSize: Int): Int = if (expectedSize < 3) 3 else expectedSize + expectedSize / 3 + 1

public fun <K, V> newHashMap(expectedSize: Int): HashMap<K, V> {
  return HashMap(initialCapacity(expectedSize))
}

public fun <T> newHashSet(expectedSize: Int): HashSet<T> {
  return HashSet(initialCapacity(expectedSize))
}

/**
 * Sizes 0 and 1 become new read-only lists; larger lists return this same ArrayList, trimmed in
 * place.
 */
fun <T> ArrayList<T>.compactList(): List<T> =
    when (size) {
        0 -> listOf()
        1 -> listOf(this.single())
        else -> this.apply { trimToSize() }
    }

fun <T> Iterable<T>.associateWithIndex(): Map<T, Int> {
    val map = LinkedHashMap<T, Int>()
    var index = 0
    for (item in this) {
        // A repeated item keeps its first insertion position but ends up with the index of its
        // last occurrence.
        map[item] = index
        index++
    }
    return map
}

fun <T> newLinkedHashSet(expectedSize: Int): LinkedHashSet<T> {
    return LinkedHashSet(initialCapacity(expectedSize))
}
