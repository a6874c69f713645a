/*
 * Holds a reaction record: its id, the creator's typename and account fragment, the article's id,
 * and the reaction action.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.ReactionActionEnum

data class ReactionFragment(
  val id: String,
  val creator: Creator,
  val article: Article,
  val action: ReactionActionEnum,
) : ContextStatus.Key {
  data class Creator(
    val __typename: String,
    val accountShortFragment: Owner,
  )

  data class Article(
    val id: String,
  )
}
