/*
 * Lists the feed modes known to the schema and converts wire strings into them. Each constant's
 * rawValue equals its own name. The companion registers an EnumType named "FeedMode" whose value
 * list repeats every rawValue except UNKNOWN__, in declaration order. fromRawValue searches the
 * constants rather than that list, so a new mode has to be added both as a constant and to the
 * list to keep the two matching.
 */
package app.schema

import app.coroutine.context.EnumType

enum class FeedMode(val rawValue: String) {
    v6_home("v6_home"),
    v6_home_audio("v6_home_audio"),
    v6_popular("v6_popular"),
    v6_popular_video("v6_popular_video"),
    v6_popular_audio("v6_popular_audio"),
    v6_popular_top("v6_popular_top"),
    v6_popular_topic("v6_popular_topic"),
    v6_series("v6_series"),
    v6_article_engage("v6_article_engage"),
    v6_question("v6_question"),
    v6_question_top("v6_question_top"),
    v6_question_popular("v6_question_popular"),
    v6_explore_all("v6_explore_all"),
    v6_explore_top("v6_explore_top"),
    v6_explore_latest("v6_explore_latest"),
    v6_topic("v6_topic"),
    v7_popular("v7_popular"),
    v7_home("v7_home"),
    v7_home_previous("v7_home_previous"),
    v7_explore_all("v7_explore_all"),
    v8_home("v8_home"),
    v8_home_audio("v8_home_audio"),
    v8_home_previous("v8_home_previous"),
    v8_popular("v8_popular"),
    v8_popular_video("v8_popular_video"),
    v8_popular_audio("v8_popular_audio"),
    v8_popular_invest_security("v8_popular_invest_security"),
    v8_popular_invest_security_thai_stock("v8_popular_invest_security_thai_stock"),
    v8_popular_invest_security_us_stock("v8_popular_invest_security_us_stock"),
    v8_invest_security_latest("v8_invest_security_latest"),
    v8_invest_security_latest_thai_stock("v8_invest_security_latest_thai_stock"),
    v8_invest_security_latest_us_stock("v8_invest_security_latest_us_stock"),
    v8_voucher("v8_voucher"),
    v8_financial_institution("v8_financial_institution"),
    v8_official_account("v8_official_account"),
    /**
     * Fallback for strings that match no constant; it is absent from the schema type's value list.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("FeedMode", listOf("v6_home", "v6_home_audio", "v6_popular", "v6_popular_video", "v6_popular_audio", "v6_popular_top", "v6_popular_topic", "v6_series", "v6_article_engage", "v6_question", "v6_question_top", "v6_question_popular", "v6_explore_all", "v6_explore_top", "v6_explore_latest", "v6_topic", "v7_popular", "v7_home", "v7_home_previous", "v7_explore_all", "v8_home", "v8_home_audio", "v8_home_previous", "v8_popular", "v8_popular_video", "v8_popular_audio", "v8_popular_invest_security", "v8_popular_invest_security_thai_stock", "v8_popular_invest_security_us_stock", "v8_invest_security_latest", "v8_invest_security_latest_thai_stock", "v8_invest_security_latest_us_stock", "v8_voucher", "v8_financial_institution", "v8_official_account"))

        /**
         * Compares exact, case-sensitive strings: "v8_home" yields v8_home, while "V8_HOME" or
         * "v9_home" yield UNKNOWN__, and "UNKNOWN__" itself also maps to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): FeedMode {
            return FeedMode.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
