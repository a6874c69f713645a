/*
 * Provides fail, which always throws IllegalStateException with its message.
 */
package util

import java.util.concurrent.ConcurrentHashMap

private val cache = ConcurrentHashMap<Any, Any>()

fun fail(message: String = "should not be called"): Nothing = throw IllegalStateException(message.toString())
