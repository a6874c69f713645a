/*
 * Maps inbox subscription status strings to constants, with UNKNOWN__ for unlisted strings.
 */
package app.schema

import app.coroutine.context.e0_2

enum class InboxSubscriptionStatus constructor(
  val rawValue: String
) {
  active("active"),

  spam("spam"),

  inactive("inactive"),

  /**
   * Fallback for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * This is a getter, not a stored copy, so it reads type only after type has been initialized.
     */
    val status get() = type
    val type: e0_2 = e0_2(
      "InboxSubscriptionStatusEnum",
      listOf("active","spam","inactive")
    )

    fun fromRawValue(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
