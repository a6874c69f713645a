/*
 * Turns topic status strings into published, removing or removed, with UNKNOWN__ as the fallback.
 */
package app.schema

import app.coroutine.context.EnumType

enum class TopicStatusEnum(
    val rawValue: String
) {
    published("published"),
    removing("removing"),
    removed("removed"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Because this is a getter alias, it reads type after initialization even though it is
         * declared first.
         */
        val status get() = type
        val type: EnumType = EnumType("TopicStatusEnum", listOf("published", "removing", "removed"))

        fun fromRawValue(rawValue: String): TopicStatusEnum = TopicStatusEnum.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
