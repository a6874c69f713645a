package app.schema

import app.coroutine.context.e0_2

enum class ZalveRenSecurityModeEnum(val rawValue: String) {
    search("search"),
    top("top"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        
        /**
         * The name string is "ZalveRenSecurityMode", without the Enum suffix the Kotlin class
         * carries; only the string is passed on.
         */
        val type : e0_2 = e0_2("ZalveRenSecurityMode", listOf("search", "top"))
        
        // Values unknown to this build map to UNKNOWN__.
        fun fromRawValue(rawValue: String): ZalveRenSecurityModeEnum =
                entries.find { it.rawValue == rawValue }
                  ?: UNKNOWN__
    }
}
