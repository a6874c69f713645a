/*
 * Holds a subscription to a question: its id, the subscribed question with its teaser fragment,
 * the action taken and two optional timestamps.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.QuestionSubscribeAction
import java.util.Calendar

public data class QuestionSubscribeFragment(
  public val id: String,
  public val question: Question2,
  public val action: QuestionSubscribeAction,
  public val acknowledged_time: Calendar?,
  public val last_answered_time: Calendar?,
) : ContextStatus.Key {
  /**
   * Lists every property by name, and the two timestamps print as null when absent.
   */
  override fun toString(): String = "QuestionSubscribeFragment(id=$id, question=$question, action=$action, acknowledged_time=$acknowledged_time, last_answered_time=$last_answered_time)"

  public data class Question2(
    public val __typename: String,
    public val questionTeaserWithSubscriptionFragment: QuestionTeaserWithSubscriptionFragment,
  ) {
    /**
     * Printed under the label Question.
     */
    override fun toString(): String = "Question(__typename=$__typename, questionTeaserWithSubscriptionFragment=$questionTeaserWithSubscriptionFragment)"
  }
}
