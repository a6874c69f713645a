/*
 * Holds a reaction's id, action and creator; the nested Creator pairs a type name with account
 * data.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.ReactionActionEnum

data class ReactionCommentArticleFragment(
    val id: String,
    val creator: Creator,
    val action: ReactionActionEnum
) : ContextStatus.ContextStatusKey {

  data class Creator(
      val __typename: String,
      val accountFragment: AccountData
  )
}
