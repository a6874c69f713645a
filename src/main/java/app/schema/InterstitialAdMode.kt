/*
 * Maps interstitial ad mode strings to enum values; the schema type lists disable, custom and
 * ad_network but not UNKNOWN__.
 */
package app.schema

import app.coroutine.context.EnumType

enum class InterstitialAdMode(val rawValue: String) {
    disable("disable"),
    custom("custom"),
    ad_network("ad_network"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("InterstitialAdMode", listOf("disable", "custom", "ad_network"))

        /**
         * Any string other than the three known values maps to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): InterstitialAdMode {
            return InterstitialAdMode.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
