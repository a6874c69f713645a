/*
 * Converts account input types between raw strings and enum constants, sending any unlisted string
 * to UNKNOWN__.
 */
package app.schema

import app.coroutine.context.e0_2

enum class AccountInputType(val rawValue: String) {
    user(rawValue = "user"),
    page(rawValue = "page"),
    /** Constant for unknown enum values */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: e0_2 = e0_2("AccountInputTypeEnum", listOf("user", "page"))

        /**
         * Matching is exact and case-sensitive, so "User" yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): AccountInputType =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
