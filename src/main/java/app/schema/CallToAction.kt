/*
 * Maps call-to-action raw strings to constants, with an enum type descriptor under the schema name
 * CtaEnum.
 */
package app.schema

import app.coroutine.context.EnumType

enum class CallToAction(val rawValue: String) {
    none("none"),
    visit("visit"),
    learn_more("learn_more"),
    read_more("read_more"),
    contact_us("contact_us"),
    book_now("book_now"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * Returns the same descriptor as type.
         */
        val callToAction get() = type
        /**
         * Matching is exact and case-sensitive, so "Book_Now" yields UNKNOWN__ while "book_now"
         * yields book_now.
         */
        fun fromRawValue(rawValue: String) : CallToAction = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * UNKNOWN__ is left out of the listed values.
         */
        val type = EnumType("CtaEnum", listOf("none", "visit", "learn_more", "read_more", "contact_us", "book_now"))
    }
}
