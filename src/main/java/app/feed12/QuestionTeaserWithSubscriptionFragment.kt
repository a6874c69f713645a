package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.QuestionStatus
import app.schema.QuestionSubscribeAction
import java.util.Calendar

/**
 * Holds a question's id, status, title, vote counts and answer count, plus a Subscribe value that
 * may be null.
 */
data class QuestionTeaserWithSubscriptionFragment(
  val id: String,
  val status: QuestionStatus,
  val title: String,
  val upvote_count: Int,
  val downvote_count: Int,
  val answer_count: Int,
  val subscribe: Subscribe?
): ContextStatus.Key {
  /**
   * Subscription details: an id and an action, plus two Calendar times, either of which may be
   * null.
   */
  data class Subscribe(
    val id: String,
    val action: QuestionSubscribeAction,
    val acknowledged_time: Calendar?,
    val last_answered_time: Calendar?,
  )
}
