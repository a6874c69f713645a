package app.schema

import app.coroutine.context.e0_2

enum class CardIssuer constructor(
  val rawValue: String
) {
  visa("visa"),

  mastercard("mastercard"),

  jcb("jcb"),

  others("others"),

  /**
   * Fallback for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: e0_2 = e0_2(
      "CardIssuerEnum",
      listOf("visa","mastercard","jcb","others")
    )

    /**
     * "others" is a listed value, not the fallback; strings outside the four listed map to
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
