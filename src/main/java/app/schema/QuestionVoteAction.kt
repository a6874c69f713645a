package app.schema

import app.coroutine.context.e0_2

enum class QuestionVoteAction constructor(
  val rawValue: String
) {
  upvote("upvote"),

  downvote("downvote"),

  none("none"),

  /**
   * Fallback for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: e0_2 = e0_2(
      "QuestionVoteActionEnum",
      listOf("upvote","downvote","none")
    )

    /**
     * "none" is a real value, distinct from UNKNOWN__; unrecognised strings map to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
