/*
 * Holds an immutable pair of a question string and a vote action, with value-based equality.
 */
package app.schema

class QuestionVoteInput(
  val question: String,
  val action: QuestionVoteAction
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QuestionVoteInput) return false
    if (question != other.question) return false
    if (action != other.action) return false
    return true
  }

  /**
   * Combines the same two fields that equals compares, so equal inputs always hash alike.
   */
  override fun hashCode(): Int {
    var result = question.hashCode()
    result = 31 * result + action.hashCode()
    return result
  }

  override fun toString(): String =
      "QuestionVoteInput(question=$question, action=$action)"
}
