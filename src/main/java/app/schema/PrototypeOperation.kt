/*
 * Converts prototype operation strings to enum values and registers them under the schema name
 * "PrototypeOperationEnum", which differs from this class name.
 */
package app.schema

import app.coroutine.context.EnumType

enum class PrototypeOperation(val rawValue: String) {
    sponsor_purchase_create("sponsor_purchase_create"),
    currentpage_monetize("currentpage_monetize"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("PrototypeOperationEnum", listOf("sponsor_purchase_create", "currentpage_monetize"))

        /**
         * Any string outside the two known values returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): PrototypeOperation {
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
