/*
 * Maps raw strings to sponsor states, with UNKNOWN__ for unmatched values.
 */
package app.schema

import app.coroutine.context.e0_2

enum class SponsorStatus(val rawValue: String) {
  active(rawValue = "active"),
  orphan(rawValue = "orphan"),
  UNKNOWN__(rawValue = "UNKNOWN__") ;

  companion object {
    /**
     * Lists only "active" and "orphan"; UNKNOWN__ is left out.
     */
    val type: e0_2 = e0_2(
      "SponsorStatus", 
      listOf(
        "active", 
        "orphan"
      )
    )

    /**
     * Matches rawValue exactly, so "Active" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SponsorStatus = SponsorStatus.entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }

}
