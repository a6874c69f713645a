/*
 * Turns search order strings into score or published_time, and anything else, such as "relevance",
 * gives UNKNOWN__.
 */
package app.schema

import app.coroutine.context.EnumType

enum class SearchOrderEnum(
    val rawValue: String
) {
    score("score"),
    published_time("published_time"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Because it is private, only code inside this companion can read the schema enum.
         */
        private val type: EnumType = EnumType("SearchOrderEnum", listOf("score", "published_time"))

        fun fromRawValue(rawValue: String): SearchOrderEnum = SearchOrderEnum.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
