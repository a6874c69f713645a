/*
 * Maps "male", "female" and "unspecified" to constants, and gives e0_2 those three names only.
 */
package app.schema

import app.coroutine.context.e0_2

enum class Gender(val rawValue: String) {
    male("male"),
    female("female"),
    unspecified("unspecified"),
    /**
     * fromRawValue searches entries in declaration order and compares strings exactly, so "Male"
     * returns this constant.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type : e0_2 = e0_2("Gender", listOf("male", "female", "unspecified"))
        
        // Values unknown to this build map to UNKNOWN__.
        fun fromRawValue(rawValue: String): Gender =
                entries.find { it.rawValue == rawValue }
                  ?: UNKNOWN__
    }
}
