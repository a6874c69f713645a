/*
 * Maps caption strings to enum constants, with UNKNOWN__ catching any string outside the twelve
 * listed values.
 */
package app.schema

import app.coroutine.context.e0_2

enum class BillboardCaption(val rawValue: String) {
  see_more("see_more"),
  read_more("read_more"),
  learn_more("learn_more"),
  watch_more("watch_more"),
  visit("visit"),
  contact_us("contact_us"),
  book_now("book_now"),
  shop_now("shop_now"),
  sign_up("sign_up"),
  subscribe("subscribe"),
  download_now("download_now"),
  use_app("use_app"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Another name for type that returns the same e0_2 object.
     */
    val caption get() = type
    /**
     * The name list covers every constant except UNKNOWN__.
     */
    public val type: e0_2 = e0_2(
      "BillboardCaptionEnum",
          listOf("see_more", "read_more", "learn_more", "watch_more", "visit", "contact_us",
          "book_now", "shop_now", "sign_up", "subscribe", "download_now", "use_app"))

    // Unmatched raw values fall back to UNKNOWN__.
    public fun fromRawValue(rawValue: String): BillboardCaption {
      // Matching is exact and case-sensitive, so "shop_now" gives shop_now but "Shop_Now" gives
      // UNKNOWN__.
      return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
