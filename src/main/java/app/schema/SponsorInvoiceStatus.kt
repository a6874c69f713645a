/*
 * Maps invoice status strings to enum constants, with UNKNOWN__ for any string outside the four
 * listed ones.
 */
package app.schema

import app.coroutine.context.e0_2

enum class SponsorInvoiceStatus(val rawValue: String) {
  prototype("prototype"),
  pending_payment("pending_payment"),
  paid("paid"),
  cancelled("cancelled"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    public val type: e0_2 = e0_2(
      "SponsorInvoiceStatus",
          listOf("prototype", "pending_payment", "paid", "cancelled"))

    // Unmatched raw values fall back to UNKNOWN__.
    public fun fromRawValue(rawValue: String): SponsorInvoiceStatus {
      // For example, "paid" returns paid, while "refunded" matches nothing and returns UNKNOWN__.
      return entries.firstOrNull {
          it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
