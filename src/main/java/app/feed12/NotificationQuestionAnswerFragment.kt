/*
 * Models a question-answer notification as nested values: the fragment holds an Article, the
 * Article holds an optional Question2, and the Question2 wraps a QuestionNotificationFragment
 * together with its type name. Each level overrides equals and hashCode field by field, so two
 * trees built from the same data compare equal.
 */
package app.feed12

import app.coroutine.context.ContextStatus

class NotificationQuestionAnswerFragment(
  val article: Article,
) : ContextStatus.ContextStatusKey {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationQuestionAnswerFragment) return false
    if (article != other.article) return false

    return true
  }

  /**
   * The hash comes from article alone because it is the only field, which keeps it consistent with
   * equals.
   */
  override fun hashCode(): Int = article.hashCode()

  override fun toString() = "NotificationQuestionAnswerFragment(article=$article)"

  /**
   * question may be null. In that case equals compares it with == and hashCode counts it as 0.
   */
  class Article(
    val id: String,
    val question: Question2?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Article) return false
      if (id != other.id) return false
      if (question != other.question) return false

      return true
    }

    override fun hashCode(): Int {
      var hash = id.hashCode()
      hash = 31 * hash + (question?.hashCode() ?: 0)
      return hash
    }

    override fun toString() = "Article(id=$id, question=$question)"
  }

  /**
   * Both fields are non-null, so equals and hashCode need no null handling here.
   */
  class Question2(
    val typename: String,
    val questionNotificationFragment: QuestionNotificationFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Question2) return false
      if (typename != other.typename) return false
      if (questionNotificationFragment != other.questionNotificationFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = 31 * hash + questionNotificationFragment.hashCode()
      return hash
    }

    /**
     * The text form labels this class Question, not Question2.
     */
    override fun toString() =
        "Question(__typename=$typename, questionNotificationFragment=$questionNotificationFragment)"
  }
}
