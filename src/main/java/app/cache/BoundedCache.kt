/*
 * Holds a store that is built once at construction from the given limits, and forwards map view,
 * lookup, insert and clear calls to it.
 */
package app.cache

import com.apollographql.cache.normalized.memory.internal.store.b_2
import kotlin.time.Duration.Companion.milliseconds

internal class BoundedCache(
    capacity: Int,
    durationMillis: Long,
    private val weigher: (Any?, Any?) -> Int,
) {
    /**
     * The capacity and weigher are applied only when capacity is not Int.MAX_VALUE, and a negative
     * durationMillis skips the duration call.
     */
    private val store = b_2()
        .apply {
            if (capacity != Int.MAX_VALUE) {
                k(capacity, weigher)
            }
            if (durationMillis >= 0L) {
                b(durationMillis.milliseconds)
            }
        }
        .a()

    fun asMap(): Map<Any?, Any> {
        return store.a()
    }

    fun get(key: Any): Any? {
        return store.b(key)
    }

    fun put(key: Any, value: Any) {
        store.put(key, value)
    }

    fun clear() {
        store.c()
    }
}
