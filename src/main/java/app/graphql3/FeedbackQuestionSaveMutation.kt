/*
 * Describes the FeedbackQuestionSave mutation, which reports a question with a reason and reads
 * back a single Boolean. QuestionReportInputAdapter writes questionId and reason, and the
 * companion holds the response adapter and root field shared by every instance.
 */
package app.graphql3

import app.graphql.adapter.FeedbackQuestionSaveAdapter
import app.graphql.adapter.QuestionReportInputAdapter
import app.graphql2.FeedbackQuestionSaveMutation as FeedbackQuestionSaveQuery
import app.schema.FeedbackQuestionReason
import app.schema.MutationType

class FeedbackQuestionSaveMutation(
  val questionId: String,
  val reason: FeedbackQuestionReason,
) : n4.r0_2<FeedbackQuestionSaveMutation.FeedbackQuestionSaveData> {
  // Writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    // Passes this instance so the adapter reads questionId and reason from it.
    QuestionReportInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * The root field returns a scalar, so Data keeps just the Boolean and no nested result class is
   * needed.
   */
  class FeedbackQuestionSaveData(
    val saved: Boolean,
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FeedbackQuestionSaveData) return false
      return saved == other.saved
    }

    override fun hashCode(): Int = saved.hashCode()

    override fun toString(): String = "Data(feedback_question_save=$saved)"
  }

  override fun toString(): String = "FeedbackQuestionSaveMutation(questionId=$questionId, reason=$reason)"
  /**
   * The questionId hash times 31 plus the reason hash, so hashes 10 and 4 give 10*31+4 = 314.
   */
  override fun hashCode(): Int = questionId.hashCode() * 31 + reason.hashCode()
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeedbackQuestionSaveMutation) return false
    // reason is matched by reference with ===, while questionId is matched by value.
    return questionId == other.questionId && reason === other.reason
  }

  override fun name(): String = "FeedbackQuestionSave"

  // Operation document
  override fun c(): String = getDocument()

  // Operation id
  override fun b(): String = "7f14c3b0e9c97003d761e43a150bb9a62646627dfe9f37aa62f41788dd7c6288"

  // Response adapter
  override fun a() = adapter

  // Root field
  override fun e() = responseFields

  companion object {
    /**
     * feedback_question_save is a scalar field and so has no selection set; $questionId is sent as
     * the question argument.
     */
    fun getDocument() = "mutation FeedbackQuestionSave(\$questionId: ID!, \$reason: FeedbackQuestionReason!) { feedback_question_save(question: \$questionId, reason: \$reason) }"

    private val adapter: n4.a_2<FeedbackQuestionSaveData> = n4.b_2.d(FeedbackQuestionSaveAdapter)

    /**
     * The graphql2 class is imported under the alias FeedbackQuestionSaveQuery because its simple
     * name matches this class. The root field is built once and returned by e().
     */
    private val responseFields = n4.r_2.a_2("data", MutationType.type)
      .e(FeedbackQuestionSaveQuery.INSTANCE.feedbackQuestionSaveMutation)
      .c()
  }
}
