/*
 * Holds a series' optional reaction, with its id, action and creator, and an optional Auth
 * carrying the can_engage flag, as immutable fragment data.
 */
package app.feed12

import app.schema.ReactionActionEnum
import com.apollographql.apollo3.api.Fragment

data class SeriesReactionFragment(
  val reaction: Reaction?,
  val auth: Auth?,
) : Fragment.Data {
  data class Reaction(
    val id: String,
    val action: ReactionActionEnum,
    val creator: Creator,
  )

  data class Creator(
    val __typename: String,
    val accountShortFragment: Owner,
  )

  data class Auth(
    val can_engage: Boolean,
  )
}
