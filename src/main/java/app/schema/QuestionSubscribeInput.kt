/*
 * Pairs a question string with the subscribe action to apply to it.
 */
package app.schema

data class QuestionSubscribeInput(
  val `question`: String,
  val action: QuestionSubscribeAction,
)
