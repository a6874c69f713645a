/*
 * Maps the raw strings "active", "spam" and "delete" to constants.
 */
package app.schema

import app.coroutine.context.e0_2

enum class InboxSubscriptionActionEnum(val rawValue: String) {
    active("active"),
    spam("spam"),
    delete("delete"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Only the three real names are passed here, not UNKNOWN__; fromRawValue("spam") returns
         * spam, while any string with no exact match returns UNKNOWN__.
         */
        val type : e0_2 = e0_2("InboxSubscriptionActionEnum", listOf("active", "spam", "delete"))
        
        // Values unknown to this build map to UNKNOWN__.
        fun fromRawValue(rawValue: String): InboxSubscriptionActionEnum =
                entries.find { it.rawValue == rawValue }
                  ?: UNKNOWN__
    }
}
