/*
 * Maps sponsor item unit strings to constants under the schema name SponsorItemUnitEnum, with
 * UNKNOWN__ for unknown strings.
 */
package app.schema

import app.coroutine.context.e0_2

enum class SponsorItemUnit constructor(
  val rawValue: String
) {
  attach("attach"),

  pop_attach("pop_attach"),

  in_comment("in_comment"),

  play_attach("play_attach"),

  between_block("between_block"),

  /**
   * Fallback for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: e0_2 = e0_2(
      "SponsorItemUnitEnum",
      listOf("attach","pop_attach","in_comment","play_attach","between_block")
    )

    /**
     * Exact match only: "in_comment" gives in_comment, while "in-comment" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
