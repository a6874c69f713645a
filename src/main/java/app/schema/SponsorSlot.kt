/*
 * Maps slot strings to enum constants, with UNKNOWN__ for any string other than the four listed
 * slots.
 */
package app.schema

import app.coroutine.context.e0_2

enum class SponsorSlot(val rawValue: String) {
  feed("feed"),
  search("search"),
  suggest("suggest"),
  item("item"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    public val type: e0_2 = e0_2(
      "SponsorSlotEnum",
          listOf("feed", "search", "suggest", "item"))

    // Unmatched raw values fall back to UNKNOWN__.
    public fun fromRawValue(rawValue: String): SponsorSlot {
      // For example, "search" returns search, while "banner" matches nothing and returns
      // UNKNOWN__.
      return entries.firstOrNull {
          it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
