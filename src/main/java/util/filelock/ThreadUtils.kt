/*
 * Threading helpers: the current thread's id, and carrying a ThreadLocal value into coroutine
 * contexts.
 */
package util.filelock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement

val currentThreadId: Long
    @SuppressWarnings("deprecation")
    get() = Thread.currentThread().id

fun <T> ThreadLocal<T>.threadLocalElement(value: T): CoroutineContext.Element {
    return asContextElement(value)
}
