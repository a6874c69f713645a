/*
 * Describes a GraphQL query that reads one page of reactions on an article comment, with the total
 * count and each reaction's creator through ReactionCommentArticleFragment. Apollo calls
 * serializeVariables, which passes the instance to CommentPageInputWriter. The reply is parsed by
 * responseAdapter into the nested Data, Comment_article, Reactions, Range and Data1 classes, which
 * follow the document's selection tree level by level. The paging and filter variables are
 * Optional, so a caller can leave any of them out of the request.
 */
package app.graphql3

import app.feed12.ReactionCommentArticleFragment
import app.graphql.adapter.CommentArticleAdapter3
import app.graphql.adapter.CommentPageInputWriter
import app.graphql2.CommentArticleQuery2
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * before, after, limit and reaction match the nullable $before, $after, $limit and $reaction in
 * the document. With Apollo's Optional, Absent leaves a variable out of the request, and Present
 * sends its value, which may be null. commentId and the two photo sizes are required.
 */
data class CommentArticleReactionQuery(
  val commentId: String,
  val before: Optional<*>,
  val after: Optional<*>,
  val limit: Optional<*>,
  val reaction: Optional<*>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : Query<CommentArticleReactionQuery.Data> {

  companion object {
    const val OPERATION_NAME = "CommentArticleReaction"

    /**
     * reaction filters reactions(action:), while after, before and limit go to range(). The photo
     * sizes reach only the creator profile photos inside the account fragments.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CommentArticleReaction(\$commentId: ID!, \$before: ID, \$after: ID, \$limit: Int, \$reaction: ReactionAction, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { comment_article(id: \$commentId) { reactions(action: \$reaction) { count range(after: \$after, before: \$before, limit: \$limit) { before data { __typename ...ReactionCommentArticleFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ReactionCommentArticleFragment on ReactionCommentArticle { id creator { __typename ...AccountFragment } action }"

    const val OPERATION_ID = "306c5d75c9a168f551ca48d7ed0c99716fa8317585ab74ae22b5b9283dca573e"

    /**
     * Created once and returned by adapter() for every instance.
     */
    private val responseAdapter: Adapter<Data> = CommentArticleAdapter3.obj()

    private val responseField = CompiledField.Builder("data", FieldKeys.queryType).selections(CommentArticleQuery2.INSTANCE.selections).build()
  }

  override fun adapter(): Adapter<Data> = responseAdapter

  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  /**
   * Passes this instance so the writer can reach all seven variables, and forwards
   * withDefaultValues unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    CommentPageInputWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = responseField

  /**
   * One reaction entry. Its fields live in reactionCommentArticleFragment, and __typename keeps
   * the concrete type name.
   */
  data class Data1(
    val __typename: String,
    val reactionCommentArticleFragment: ReactionCommentArticleFragment,
  ) {
  }

  /**
   * data may hold null entries, so code reading it has to skip them; before is nullable as well.
   */
  data class Range(
    val before: String?,
    val data: List<CommentArticleReactionQuery.Data1?>,
  ) {
  }

  /**
   * count is selected on reactions itself, beside range, and not inside the page.
   */
  data class Reactions(
    val count: Int,
    val range: CommentArticleReactionQuery.Range,
  ) {
  }

  data class Comment_article(
    val reactions: CommentArticleReactionQuery.Reactions,
  ) {
  }

  /**
   * comment_article is null when the server returns null for that field; the reactions and range
   * below it are non-nullable.
   */
  data class
  Data(
    val comment_article: CommentArticleReactionQuery.Comment_article?,
  ) : Query.Data {
  }
}
