package app.schema

import app.coroutine.context.e0_2

enum class SearchLocationScope constructor(
  val rawValue: String
) {
  local("local"),

  create("create"),

  /**
   * Fallback for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Internal, unlike the other enums' type; the listed values leave out the UNKNOWN__ fallback.
     */
    internal val type: e0_2 = e0_2(
      "SearchLocationScope",
      listOf("local","create")
    )

    fun fromRawValue(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
