/*
 * Maps four raw account-kind strings to constants, and gives e0_2 those four names without
 * UNKNOWN__.
 */
package app.schema

import app.coroutine.context.e0_2

enum class PageOfficialAccountTypeEnum(val rawValue: String) {
    bank("bank"),
    broker("broker"),
    insurance("insurance"),
    /**
     * The raw value keeps its underscore, so only the exact string "listed_company" maps here;
     * "listed company" yields UNKNOWN__.
     */
    listed_company("listed_company"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type : e0_2 = e0_2("PageOfficialAccountTypeEnum", listOf("bank", "broker", "insurance", "listed_company"))
        
        // Values unknown to this build map to UNKNOWN__.
        fun fromRawValue(rawValue: String): PageOfficialAccountTypeEnum =
                entries.find { it.rawValue == rawValue }
                  ?: UNKNOWN__
    }
}
