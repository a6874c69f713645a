/*
 * Maps raw schema strings for search topic mode to enum constants. fromRawValue turns any
 * unrecognised string into UNKNOWN__, which is left out of type's value list.
 */
package app.schema

import app.coroutine.context.SchemaEnumType

enum class SearchTopicMode(val rawValue: String) {
    topic("topic"),
    topic_suggest("topic_suggest"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type =
            SchemaEnumType("SearchTopicMode", listOf("topic", "topic_suggest"))

        fun fromRawValue(rawValue: String): SearchTopicMode = when (rawValue) {
            "topic" -> topic
            "topic_suggest" -> topic_suggest
            else -> UNKNOWN__
        }
    }
}
