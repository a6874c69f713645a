/*
 * Maps search mode strings to constants; the schema name is SearchMode, and unlisted strings give
 * UNKNOWN__.
 */
package app.schema

import app.coroutine.context.e0_2

enum class SearchMode2 constructor(
  val rawValue: String
) {
  suggest("suggest"),

  account("account"),

  article("article"),

  user("user"),

  page("page"),

  question("question"),

  top("top"),

  voucher("voucher"),

  /**
   * Fallback for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: e0_2 = e0_2(
      "SearchMode",
      listOf("suggest","account","article","user","page","question","top","voucher")
    )

    /**
     * Scans in declaration order: "voucher" gives voucher, while "Top" gives UNKNOWN__ because
     * matching is case-sensitive.
     */
    fun fromRawValue(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
