/*
 * Enum whose twelve real entries carry the exact strings of a call-to-action value, plus UNKNOWN__
 * as the fallback; the companion holds the e0_2 value and the lookup from a raw string.
 */
package app.schema

import app.coroutine.context.e0_2

enum class SponsorPurchaseCtaAction(val rawValue : String) {
    visit("visit"),
    learn_more("learn_more"),
    read_more("read_more"),
    contact_us("contact_us"),
    book_now("book_now"),
    sign_up("sign_up"),
    subscribe("subscribe"),
    download("download"),
    get_offer("get_offer"),
    apply_now("apply_now"),
    send_message("send_message"),
    call_now("call_now"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * The name given to e0_2 ends in "Enum" and differs from the Kotlin class name; the list
         * holds all twelve real values but not UNKNOWN__.
         */
        val type = e0_2("SponsorPurchaseCtaActionEnum", listOf("visit", "learn_more", "read_more", "contact_us", "book_now", "sign_up", "subscribe", "download", "get_offer", "apply_now", "send_message", "call_now"))
        /**
         * Exact, case-sensitive match on rawValue: "book_now" gives book_now, while "Book_Now" or
         * an empty string gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String) = SponsorPurchaseCtaAction.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
