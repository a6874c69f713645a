/*
 * Maps raw strings to pin actions, with UNKNOWN__ catching any value the enum lacks.
 */
package app.schema

import app.coroutine.context.e0_2

public enum class PinAction(public val rawValue: String) {
  pin(rawValue = "pin"),
  none(rawValue = "none"),
  UNKNOWN__(rawValue = "UNKNOWN__") ;

  public companion object {
    /**
     * Returns the same e0_2 as type on every read.
     */
    val action get() = type
    /**
     * Lists only "pin" and "none"; UNKNOWN__ is left out.
     */
    public val type: e0_2 = e0_2(
      "PinAction", 
      listOf(
        "pin", 
        "none"
      )
    )

    /**
     * Scans entries in order; "pinned" matches none, so UNKNOWN__ is returned.
     */
    public fun fromRawValue(rawValue: String): PinAction = PinAction.entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }

}
