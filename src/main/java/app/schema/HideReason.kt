package app.schema

import app.coroutine.context.EnumType

enum class HideReason(val rawValue: String) {
    irrelevant("irrelevant"),
    repetitive("repetitive"),
    none("none"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("HideReason", listOf("irrelevant", "repetitive", "none"))
        /**
         * An unmatched string such as "spam" returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): HideReason = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
