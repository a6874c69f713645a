/*
 * Wraps a question, tagged by __typename, around its shared question data.
 */
package app.feed12

data class NotificationQuestionQuarantineFragment(
   val question: Question
) : n4.n0_2.a_2 {
   data class Question(
      val __typename: String,
      val questionNotificationFragment: QuestionNotificationFragment
   )
}
