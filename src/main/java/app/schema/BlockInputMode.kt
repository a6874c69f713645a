/*
 * Maps block input mode strings to enum constants, falling back to UNKNOWN__ for any string not
 * listed.
 */
package app.schema

import app.coroutine.context.e0_2

enum class BlockInputMode constructor(
  val rawValue: String
) {
  paragraph("paragraph"),

  quote("quote"),

  photos("photos"),

  separator("separator"),

  external_link("external_link"),

  listing("listing"),

  /**
   * Fallback for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: e0_2 = e0_2(
      "BlockInputMode",
      listOf("paragraph","quote","photos","separator","external_link","listing")
    )

    /**
     * Linear, case-sensitive scan: "quote" gives quote, while "Quote" or "video" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
