/*
 * Holds a question feed item's data: its status, its creator with an optional hide action, and
 * nullable permission and subscription parts, with each absent value left as null rather than
 * defaulted.
 */
package app.feed12

import app.schema.HideAction
import app.schema.QuestionStatus
import app.schema.QuestionSubscribeAction
import app.coroutine.context.Fragment

data class QuestionFeedItemFragment(
  val id: String,
  val status: QuestionStatus,
  val creator: Creator,
  val auth: Auth?,
  val subscribe: Subscribe?
) : Fragment.Data {
  data class Creator(
    val id: String,
    val name: String?,
    val hide: Hide?
  )

  data class Hide(
    val action: HideAction
  )

  data class Auth(
    val can_edit: Boolean,
    val can_delete: Boolean
  )

  data class Subscribe(
    val id: String,
    val action: QuestionSubscribeAction
  )
}
