package app.schema

import app.coroutine.context.EnumType

enum class CommentArticleStatus(val rawValue: String) {
    draft("draft"),
    published("published"),
    removed("removed"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("CommentArticleStatus", listOf("draft", "published", "removed"))
        /**
         * Scans values() in order, so "archived" matches nothing and yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): CommentArticleStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
