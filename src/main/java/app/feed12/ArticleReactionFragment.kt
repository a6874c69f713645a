/*
 * Holds reaction data for an article: an optional reaction wrapping a ReactionFragment, optional
 * permission flags, and required options with a can_comment flag.
 */
package app.feed12

data class ArticleReactionFragment(
  val reaction: Reaction?,
  val auth: Auth?,
  val options: Options,
) : n4.n0_2.a_2 {
  data class Reaction(
    val __typename: String,
    val reactionFragment: ReactionFragment,
  )

  data class Auth(
    val can_analyze: Boolean,
    val can_boost: Boolean,
    val can_diamond: Boolean,
    val can_engage: Boolean,
  )

  data class Options(
    val can_comment: Boolean,
  )
}
