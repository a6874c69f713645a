/*
 * Describes one GraphQL query that loads an article's comments, with each comment's author,
 * permissions, photo, reactions and first few replies. The constructor holds the query variables.
 * The companion builds the response adapter and root field once and keeps the query text, and the
 * overrides hand these to the client along with a fixed id and name. Variables are written through
 * ArticleQueryAdapter, and the parsed result comes back as Data wrapping a nullable Article.
 * Equality and hashing read all ten variables.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.Query
import app.feed12.ArticleCommentsFragment
import app.graphql.adapter.ArticleQueryAdapter
import app.feed12.ArticleWrapperAdapter7
import app.graphql2.ArticleQuery5
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Only articleId is a plain value; the six Optional2 values match the nullable ID and Int
 * variables in the query text. The three PhotoSize values are required there and choose the
 * profile and comment image sizes.
 */
class ArticleCommentsQuery(

  val articleId: String,
  val blockId: Optional2<String>,
  val before: Optional2<String>,
  val after: Optional2<String>,
  val limit: Optional2<Int>,
  val asUser: Optional2<String>,
  val asPage: Optional2<String>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize) : Query<ArticleCommentsQuery.Data> {

  companion object Document {
    /**
     * Built once when the companion loads and shared by every instance through adapter().
     */
    private val adapter = Adapters.obj(app.graphql.adapter.ArticleCommentsDataAdapter, false)
    /**
     * Root "data" field whose child selections come from ArticleQuery5.INSTANCE; rootField()
     * returns this same object.
     */
    private val responseFields = CompiledField.Builder("data", FieldKeys.queryType).
        selections(ArticleQuery5.INSTANCE.selections).build()

    /**
     * The top-level page is filtered by blockId and sliced by before, after and limit. Each
     * comment also carries up to three replies through range(limit: 3). Those replies use
     * CommentArticleFragment but request no further replies, so nesting stops at two levels.
     * asUser and asPage feed each comment's auth and reaction fields, while the fullscreen photo
     * size is written into the text rather than passed as a variable.
     */
    fun document() = """query ArticleComments(${'$'}articleId: ID!, ${'$'}blockId: ID, ${'$'}before: ID, ${'$'}after: ID, ${'$'}limit: Int, ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeCommentPhotoM: PhotoSize!) { article(id: ${'$'}articleId) { __typename ...ArticleCommentsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment ArticleCommentsFragment on Article { id comments(block: ${'$'}blockId) { count count_total range(before: ${'$'}before, after: ${'$'}after, limit: ${'$'}limit) { before after data { __typename ...CommentArticleFragment comments { count count_total range(limit: 3) { before after data { __typename ...CommentArticleFragment } } } } } } }"""
  }

  override fun id() = "e6862b80e5b8621ba5bd5c60ef331219da9ced0c2e3ca7ba7f11082102053b11"

  override fun name() = "ArticleComments"

  override fun document() = Document.document()

  override fun adapter() = adapter

  override fun rootField() = responseFields

  /**
   * withDefaults is passed on unchanged, so the adapter alone decides how unset Optional2 values
   * are written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    ArticleQueryAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * String and Optional2 fields are compared with !=, which calls equals. The PhotoSize fields are
   * compared with !==, which checks reference identity.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticleCommentsQuery) return false
    if (articleId != other.articleId) return false
    if (blockId != other.blockId) return false
    if (before != other.before) return false
    if (after != other.after) return false
    if (limit != other.limit) return false
    if (asUser != other.asUser) return false
    if (asPage != other.asPage) return false
    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false
    if (sizeCommentPhotoM !== other.sizeCommentPhotoM) return false
    return true
  }

  /**
   * Each step multiplies by 31 and adds the next field's hash. For example, with hashes 1 and 2
   * for the first two fields, the result is 31 * 1 + 2 = 33. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = articleId.hashCode()
    result = 31 * result + blockId.hashCode()
    result = 31 * result + before.hashCode()
    result = 31 * result + after.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + asUser.hashCode()
    result = 31 * result + asPage.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizeCommentPhotoM.hashCode()
    return result
  }

  override fun toString(): String {
    return "ArticleCommentsQuery(articleId=$articleId, blockId=$blockId, before=$before, after=$after, limit=$limit, asUser=$asUser, asPage=$asPage, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM)"
  }

  /**
   * Pairs the reported __typename with the fragment data, mirroring "__typename
   * ...ArticleCommentsFragment" in the query text.
   */
  data class Article(
    val __typename: String,
    val articleCommentsFragment: ArticleCommentsFragment)

  /**
   * article is nullable, so callers must handle a response that carries no article.
   */
  data class Data(val article: Article?) : Query.Data

}
