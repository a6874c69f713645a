/*
 * Maps raw strings to bookmark kinds, with UNKNOWN__ catching anything unlisted.
 */
package app.schema

import app.coroutine.context.e0_2

enum class BookmarkType(val rawValue: String) {
    read("read"),
    video("video"),
    audio("audio"),
    share("share"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: e0_2 = e0_2("BookmarkType", listOf("read", "video", "audio", "share"))

        /**
         * Exact, case-sensitive match, so "Read" yields UNKNOWN__, and "UNKNOWN__" matches itself.
         */
        fun fromRawValue(rawValue: String): BookmarkType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
