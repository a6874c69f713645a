/*
 * Wraps an access-ordered LinkedHashMap with untyped keys and values, and sets no size bound
 * itself.
 */
package collection

class LruMap(initialCapacity: Int, loadFactor: Float) {
    // Access order keeps the least recently used entry first.
    private val map = LinkedHashMap<Any, Any>(initialCapacity, loadFactor, true)

    /**
     * In access order, a hit moves the entry to the end of the iteration order.
     */
    operator fun get(key: Any): Any? {
        return map[key]
    }

    fun getEntries(): MutableSet<MutableMap.MutableEntry<Any, Any>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    fun put(key: Any, value: Any): Any? {
        return map.put(key, value)
    }

    fun remove(key: Any): Any? {
        return map.remove(key)
    }
}
