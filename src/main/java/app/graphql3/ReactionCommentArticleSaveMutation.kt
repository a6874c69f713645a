/*
 * Describes the ReactionCommentArticleSave mutation, which sets a reaction action on an article
 * comment and returns the comment's refreshed fields. action and commentId form the reaction
 * input; asUser and asPage pick the acting account for the returned auth and reaction fields; the
 * three PhotoSize values size the creator and comment photos. serializeVariables writes them
 * through ActionVariablesAdapter. The companion's adapter parses the reply into Data, then
 * Reaction_comment_article_save and Comment, and the companion builds that adapter and the root
 * field once for all instances.
 */
package app.graphql3

import app.feed12.CommentArticleFragment
import app.graphql.adapter.ActionVariablesAdapter
import app.graphql.adapter.ReactionSaveAdapter
import app.graphql2.CommentArticleReactionMutation
import app.schema.MutationType
import app.schema.PhotoSize
import app.schema.ReactionActionEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Optional lets a caller leave commentId, asUser or asPage unset; the document declares these
 * three as nullable ID, while action and the three sizes are required.
 */
data class ReactionCommentArticleSaveMutation(
  val action: ReactionActionEnum,
  val commentId: Optional<String>,
  val asUser: Optional<String>,
  val asPage: Optional<String>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize
) : Mutation<ReactionCommentArticleSaveMutation.Data> {
  override fun adapter(): Adapter<Data> = defaultAdapter

  /**
   * Constant string returned as is, the same for every set of variables.
   */
  override fun id(): String = "3fb089fabc07a3b97d62c6bc4c78b3fad33314f325eacb38d784f29a9f70c39a"

  override fun document(): String = operationDocument()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writing all seven variables, Optional ones included, is left to the adapter.
    ActionVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = rootField;

  /**
   * Matches the operation name written after the mutation keyword in the document.
   */
  override fun name(): String = "ReactionCommentArticleSave"

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val reaction_comment_article_save: Reaction_comment_article_save?
  ) : Mutation.Data

  /**
   * comment is non-null here, even though the enclosing field in Data may be null.
   */
  data class Reaction_comment_article_save(
    val comment: Comment
  )

  /**
   * Pairs the comment's __typename with the parsed CommentArticleFragment fields, which include
   * the creator resolved as Page or User through AccountFragment.
   */
  data class Comment(
    val __typename: String,
    val commentArticleFragment: CommentArticleFragment
  )

  companion object {
    private val defaultAdapter: Adapter<Data> = ReactionSaveAdapter.obj()
    private val rootField: CompiledField = CompiledField.Builder("data", MutationType.type)
            .selections(CommentArticleReactionMutation.INSTANCE.selections).build()
    /**
     * The reaction input object is built inline from $commentId and $action. Example: with asUser
     * given and asPage unset, auth(as_user:, as_page:) and reaction(as_page:, as_user:) both get
     * the same pair of values, so permissions and the returned action refer to the same acting
     * account. sizeM on the comment photo follows sizeCommentPhotoM, while sizeFullscreen stays
     * fixed at s1200x0.
     */
    fun operationDocument(): String = "mutation ReactionCommentArticleSave(${"$"}action: ReactionAction!, ${"$"}commentId: ID, ${"$"}asUser: ID, ${"$"}asPage: ID, ${"$"}sizeProfilePhotoS: PhotoSize!, ${"$"}sizeProfilePhotoM: PhotoSize!, ${"$"}sizeCommentPhotoM: PhotoSize!) { reaction_comment_article_save(reaction: { target: ${"$"}commentId action: ${"$"}action } ) { comment { __typename ...CommentArticleFragment } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${"$"}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${"$"}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${"$"}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${"$"}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${"$"}asUser, as_page: ${"$"}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${"$"}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${"$"}asPage, as_user: ${"$"}asUser) { action } teaser_reactions { actions count } options { hidden } }"
  }
}
