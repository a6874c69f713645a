/*
 * Maps raw strings to page actions, where only click is a real value.
 */
package app.schema

import app.coroutine.context.e0_2

enum class PageAction(val rawValue: String) {
    click("click"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: e0_2 = e0_2("PageAction", listOf("click"))

        /**
         * Any string other than "click", empty included, yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): PageAction = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
