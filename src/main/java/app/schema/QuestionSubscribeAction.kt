/*
 * Turns an action string into subscribe or none, and returns UNKNOWN__ for any other string.
 */
package app.schema

import app.coroutine.context.e0_2

enum class QuestionSubscribeAction(val rawValue: String) {
  subscribe("subscribe"),
  none("none"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Another name for type that returns the same e0_2 object.
     */
    val action get() = type
    public val type: e0_2 = e0_2(
      "QuestionSubscribeActionEnum",
          listOf("subscribe", "none"))

    // Unmatched raw values fall back to UNKNOWN__.
    public fun fromRawValue(rawValue: String): QuestionSubscribeAction {
      // For example, "unsubscribe" matches no rawValue and gives UNKNOWN__.
      return entries.firstOrNull {
          it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
