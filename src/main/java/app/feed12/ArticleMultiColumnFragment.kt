package app.feed12

import app.coroutine.context.Fragment
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.QuestionStatus

/**
 * Only title, auth, question and reaction may be null. creator, reactions and the embedded
 * fragment are always present. As a data class, two instances with equal fields are equal.
 */
data class ArticleMultiColumnFragment(
  /**
   * @param __typename object's type name
   * @param id article ID
   * @param type Article type
   * @param status Article status
   * @param title Article title
   * @param auth Permissions on the article
   * @param creator Owner of the article
   * @param question Associated question
   * @param reaction Reaction to the article
   * @param reactions Reaction summary
   * @param articleBlocksFragment Article content
   */
  val __typename: String,
  val id: String,
  val stat_target: String,
  val type: ArticleType,
  val status: ArticleStatus,
  val title: String?,
  val auth: Auth?,
  val creator: Creator,
  val question: Question?,
  val reaction: Reaction?,
  val reactions: Reactions,
  val articleBlocksFragment: ArticleBlocksFragment,
) : Fragment.Data {
  /**
   * Permissions on the article
   *
   * @param can_engage whether engaging with the article is allowed
   */
  data class Auth(
    val can_engage: Boolean,
  )

  /**
   * Owner of the article
   *
   * @param __typename object's type name
   * @param accountFragment Account info of the owner
   */
  data class Creator(
    val __typename: String,
    val accountFragment: AccountData,
  )

  /**
   * Associated question
   *
   * @param id ID of the question
   * @param status Question status
   * @param title Question title
   */
  data class Question(
    val id: String,
    val status: QuestionStatus,
    val title: String,
  )

  /**
   * Reaction to the article
   *
   * @param __typename object's type name
   * @param reactionFragment Reaction data
   */
  data class Reaction(
    val __typename: String,
    val reactionFragment: ReactionFragment,
  )

  /**
   * Reaction summary
   *
   * @param count number of reactions
   */
  data class Reactions(
    val count: Int,
  )
}
