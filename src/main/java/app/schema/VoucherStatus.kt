/*
 * Maps raw strings to voucher states, with UNKNOWN__ for any value outside the three known ones.
 */
package app.schema

import app.coroutine.context.e0_2

public enum class VoucherStatus(public val rawValue: String) {
  scheduled(rawValue = "scheduled"),
  live(rawValue = "live"),
  ended(rawValue = "ended"),
  UNKNOWN__(rawValue = "UNKNOWN__") ;

  public companion object {
    /**
     * Lists "scheduled", "live" and "ended"; UNKNOWN__ is left out.
     */
    public val type: e0_2 = e0_2(
      "VoucherStatus", 
      listOf(
        "scheduled", 
        "live", 
        "ended"
      )
    )

    /**
     * Returns the first entry with an equal rawValue, so "live" gives live and "paused" gives
     * UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): VoucherStatus = VoucherStatus.entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }

}
