/*
 * Converts target gender strings into enum members, and anything other than "male" or "female"
 * yields UNKNOWN__.
 */
package app.schema

/**
 * The target gender (male/female).
 */
enum class SponsorPurchaseTargetGender(val rawValue: String) {
    male("male"),
    female("female"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = n4.e0_2("SponsorPurchaseTargetGender", listOf("male", "female"))
        /**
         * The match is exact, so "Male" returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SponsorPurchaseTargetGender {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
