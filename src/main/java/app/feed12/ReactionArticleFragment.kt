/*
 * Holds a reaction's id and action together with its creator, whose typename is kept beside the
 * account data.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment
import app.schema.ReactionActionEnum

data class ReactionArticleFragment(
  val id: String,
  val creator: Creator,
  val action: ReactionActionEnum,
) : Fragment.Data {
  data class Creator(
    val __typename: String,
    val accountFragment: AccountData,
  )
}
