package app.paging

import app.error.ErrorInfo

/**
 * One value handed to the screen (a loaded state, a cursor, a target to open), or the error that
 * took its place.
 */
class Resources2<out T>(val data: T?, val error: ErrorInfo? = null) {
    companion object {
        fun <T> of(data: T): Resources2<T> = Resources2(data)

        fun <T> create(data: T): Resources2<T> = Resources2(data)

        fun <T> error(error: ErrorInfo): Resources2<T> = Resources2(null, error)
    }
}

fun <T> resourceOf(data: T): Resources2<T> = Resources2.of(data)
