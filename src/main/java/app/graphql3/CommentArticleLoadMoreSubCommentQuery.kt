/*
 * Describes one GraphQL query that fetches a single comment_article by its parent id, along with a
 * page of its child comments, and types the decoded result. The nine constructor values are the
 * query's variables: serialize hands the whole instance to CommentListVariablesAdapter to write
 * them as JSON, while the companion supplies the query text, ID, NAME, one shared Resolver and one
 * shared ResponseField. The nested classes mirror the response: Data holds a nullable
 * CommentArticle, whose Comments carry a Range of CommentArticleNode items. The query and every
 * nested class compare and hash field by field.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.CommentArticleFragment
import app.graphql.adapter.CommentArticleAdapter2
import app.graphql.adapter.CommentListVariablesAdapter
import app.graphql2.CommentArticleQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * Only commentParentId is a plain required value. The five Optional2 values line up with the
 * nullable ID and Int variables in the query text, and the three PhotoSize values line up with its
 * non-null PhotoSize! variables.
 */
class CommentArticleLoadMoreSubCommentQuery(
  val commentParentId: String,
  val after: Optional2<String?>,
  val before: Optional2<String?>,
  val limit: Optional2<Int?>,
  val asUser: Optional2<String?>,
  val asPage: Optional2<String?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize
) : TerminalOutcome {
  override fun id(): String = ID

  override fun name(): String = NAME

  /**
   * Returns the companion's single Resolver, so every instance of this query shares one adapter
   * object.
   */
  override fun adapter(): Resolver<*> = adapterInstance

  /**
   * Delegates to the companion function, so this method and Companion.query() always return the
   * same literal.
   */
  override fun queryDocument(): String = Companion.query()

  override fun responseFields(): ResponseField = responseFieldInstance

  override fun serialize(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
    // Passes the whole instance rather than separate fields, and forwards withDefaultValues
    // unchanged.
    CommentListVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Two queries are equal only when all nine variables match, checked in constructor order; the
   * Optional2 comparisons rely on Optional2's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommentArticleLoadMoreSubCommentQuery) return false
    if (commentParentId != other.commentParentId) return false
    if (after != other.after) return false
    if (before != other.before) return false
    if (limit != other.limit) return false
    if (asUser != other.asUser) return false
    if (asPage != other.asPage) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizeCommentPhotoM != other.sizeCommentPhotoM) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the same nine fields that equals compares, using the 31 multiplier, so equal queries
    // always produce equal hashes.
    var result = commentParentId.hashCode()
    result = 31 * result + after.hashCode()
    result = 31 * result + before.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + asUser.hashCode()
    result = 31 * result + asPage.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizeCommentPhotoM.hashCode()
    return result
  }

  override fun toString(): String =
      "CommentArticleLoadMoreSubCommentQuery(commentParentId=$commentParentId, after=$after, before=$before, limit=$limit, asUser=$asUser, asPage=$asPage, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM)"

  public data class Data(
    public val commentArticle: CommentArticle?
  ) : TerminalOutcome.Data {
    /**
     * The label uses the GraphQL field name comment_article rather than the Kotlin property name,
     * which is also true of the other nested toString methods.
     */
    override fun toString(): String = "Data(comment_article=$commentArticle)"

    /**
     * When commentArticle is null, Kotlin's nullable hashCode extension yields 0, so
     * Data(null).hashCode() is 0 rather than throwing.
     */
    override fun hashCode(): Int = commentArticle.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (commentArticle != other.commentArticle) return false
      return true
    }
  }

  /**
   * Holds the requested comment itself. typename is the __typename selected next to
   * ...CommentArticleFragment, and comments holds the replies requested through range.
   */
  public data class CommentArticle(
    public val typename: String,
    public val comments: Comments,
    public val commentArticleFragment: CommentArticleFragment
  ) {
    override fun toString(): String =
        "Comment_article(__typename=$typename, comments=$comments, commentArticleFragment=$commentArticleFragment)"

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + comments.hashCode()
      result = 31 * result + commentArticleFragment.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CommentArticle) return false
      if (typename != other.typename) return false
      if (comments != other.comments) return false
      if (commentArticleFragment != other.commentArticleFragment) return false
      return true
    }
  }

  /**
   * count and countTotal come from the count and count_total fields of the comments object, and
   * both are non-null Int here.
   */
  public data class Comments(
    public val count: Int,
    public val countTotal: Int,
    public val range: Range
  ) {
    override fun toString(): String =
        "Comments(count=$count, count_total=$countTotal, range=$range)"

    override fun hashCode(): Int {
      // Worked example: count 2 and countTotal 5 give 31 * 2 + 5 = 67, and the final hash is then
      // 31 * 67 + range.hashCode(), that is 2077 plus the range's hash.
      var result = count.hashCode()
      result = 31 * result + countTotal.hashCode()
      result = 31 * result + range.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Comments) return false
      if (count != other.count) return false
      if (countTotal != other.countTotal) return false
      if (range != other.range) return false
      return true
    }
  }

  /**
   * Maps the range block. before and after are the nullable fields returned inside range, not the
   * variables with the same names, and data is the list of reply nodes.
   */
  public data class Range(
    public val before: String?,
    public val after: String?,
    public val data: List<CommentArticleNode>
  ) {
    override fun toString(): String = "Range(before=$before, after=$after, data=$data)"

    override fun hashCode(): Int {
      // A null cursor counts as 0, so Range(null, null, emptyList()) hashes to 0, then 0, then 31
      // * 0 + 1 = 1, because an empty List hashes to 1.
      var result = before?.hashCode() ?: 0
      result = 31 * result + (after?.hashCode() ?: 0)
      result = 31 * result + data.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (before != other.before) return false
      if (after != other.after) return false
      if (data != other.data) return false
      return true
    }
  }

  /**
   * Represents one entry of range.data. It decodes through the same CommentArticleFragment as the
   * parent comment, so parent and replies share one shape.
   */
  public data class CommentArticleNode(
    public val typename: String,
    public val commentArticleFragment: CommentArticleFragment
  ) {
    override fun toString(): String =
        "Data1(__typename=$typename, commentArticleFragment=$commentArticleFragment)"

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + commentArticleFragment.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CommentArticleNode) return false
      if (typename != other.typename) return false
      if (commentArticleFragment != other.commentArticleFragment) return false
      return true
    }
  }

  public companion object {
    /**
     * Created once when the companion initializes, by wrapping CommentArticleAdapter2 with
     * Adapters.obj; adapter() hands out this same instance every time.
     */
    private val adapterInstance: Resolver<*> = Adapters.obj(CommentArticleAdapter2)

    /**
     * Builds the root field named data on QueryType. Its selections are taken from
     * CommentArticleQuery.INSTANCE rather than parsed from the query text below, so editing that
     * text does not change them.
     */
    private val responseFieldInstance: ResponseField =
        ResponseField.Builder("data", QueryType.type)
            .selections(CommentArticleQuery.INSTANCE.commentArticleSelections).build()

    /**
     * Holds the operation text followed by the fragments it spreads. $after, $before and $limit
     * are used only by range; $asUser and $asPage feed auth and reaction inside
     * CommentArticleFragment; and the three size variables feed the size aliases. sizeFullscreen
     * uses a fixed size literal instead of a variable.
     */
    public fun query(): String =
        "query CommentArticleLoadMoreSubComment(\$commentParentId: ID!, \$after: ID, \$before: ID, \$limit: Int, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!) { comment_article(id: \$commentParentId) { __typename ...CommentArticleFragment comments { count count_total range(after: \$after, before: \$before, limit: \$limit) { before after data { __typename ...CommentArticleFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }"

    /**
     * id() returns this constant unchanged for every instance.
     */
    public const val ID: String =
        "7c23f2faf2bd6222a59cba074da97ca491a37099e1fc4b09185af6177fb42fd4"

    /**
     * Matches the operation name written at the start of the query text.
     */
    public const val NAME: String = "CommentArticleLoadMoreSubComment"
  }
}
