/*
 * Holds one comment on an article as an immutable data class, with nested classes for its creator,
 * parent, permissions, photo, reactions and options.
 */
package app.feed12

import app.schema.CommentArticleStatus
import app.schema.ReactionActionEnum
import java.util.Calendar

/**
 * Fields typed with a question mark, such as content, parent, auth, photo and options, may be
 * null, but creator and teaser_reactions are required.
 */
data class CommentArticleFragment(
  val id: String,
  val stat_target: String,
  val block: String?,
  val status: CommentArticleStatus,
  val created_time: Calendar,
  val content: String?,
  val creator: Creator,
  val parent: Parent?,
  val auth: Auth?,
  val photo: Photo?,
  val reaction: Reaction?,
  val teaser_reactions: Teaser_reactions,
  val options: Options?
) : n4.n0_2.a_2 {
  data class Creator(
    val __typename: String,
    val accountFragment: AccountData
  )

  data class Parent(
    val id: String,
    val status: CommentArticleStatus
  )

  data class Auth(
    val can_delete: Boolean,
    val can_ban: Boolean,
    val can_edit: Boolean,
    val can_analyze: Boolean,
    val can_feedback: Boolean,
    val can_engage: Boolean,
    val can_hide: Boolean
  )

  data class Photo(
    val id: String,
    val pixelate: String,
    val sizeM: SizeM,
    val sizeFullscreen: SizeFullscreen
  )

  data class Reaction(
    val action: ReactionActionEnum
  )

  /**
   * actions is a list of nullable Any, so callers check each element's type, and count is stored
   * apart from the list size.
   */
  data class Teaser_reactions(
    val actions: List<Any?>,
    val count: Int
  )

  data class Options(
    val hidden: Boolean?
  )

  /**
   * SizeM and SizeFullscreen have the same shape, each wrapping a PhotoFragment with its type
   * name.
   */
  data class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  data class SizeFullscreen(
    val __typename: String,
    val photoFragment: PhotoFragment
  )
}
