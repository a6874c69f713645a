/*
 * Maps feed action raw strings to constants and keeps a descriptor named FeedActionEnum listing
 * the eight known values.
 */
package app.schema

import app.coroutine.context.EnumType

enum class FeedAction(val rawValue: String) {
    goto_userinfo_tel("goto_userinfo_tel"),
    goto_userinfo("goto_userinfo"),
    open_terms_engagement("open_terms_engagement"),
    open_faqs_policy_branotix("open_faqs_policy_branotix"),
    goto_appstore("goto_appstore"),
    view_older_posts("view_older_posts"),
    view_popular("view_popular"),
    request_location("request_location"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * Linear search over entries; any unmatched string, including an empty one, falls back to
         * UNKNOWN__ instead of throwing.
         */
        fun fromRawValue(rawValue: String) : FeedAction = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * The order of the list follows the enum declaration, and UNKNOWN__ is omitted.
         */
        val type = EnumType("FeedActionEnum", listOf("goto_userinfo_tel", "goto_userinfo", "open_terms_engagement", "open_faqs_policy_branotix", "goto_appstore", "view_older_posts", "view_popular", "request_location"))
    }
}
