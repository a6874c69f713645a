/*
 * Wraps a single Question2, which pairs __typename with a QuestionNotificationFragment. Both
 * classes compare, hash and print by those constructor values.
 */
package app.feed12

class NotificationQuestionShareFragment(val question: NotificationQuestionShareFragment.Question2): n4.n0_2.a_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationQuestionShareFragment) return false
    if (question != other.question) return false

    return true
  }

  override fun hashCode(): Int {
    // With one field, the hash is the question's hash itself, with no factor of 31.
    return question.hashCode()
  }

  override fun toString(): String {
    return "NotificationQuestionShareFragment(question=$question)"
  }

  class Question2(val __typename: String,val questionNotificationFragment: QuestionNotificationFragment) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Question2) return false
      // __typename is compared first, so two Question2 values holding equal fragments still differ
      // when their type names differ.
      if (__typename != other.__typename) return false
      if (questionNotificationFragment != other.questionNotificationFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + questionNotificationFragment.hashCode()
      return result
    }

    override fun toString(): String {
      return "Question(__typename=$__typename, questionNotificationFragment=$questionNotificationFragment)"
    }
  }
}
