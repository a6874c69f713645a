/*
 * Describes one GraphQL query that loads an article's comments around a position. The constructor
 * holds the variables, QUERY_DOCUMENT and OPERATION_ID identify the request, and the nested
 * classes model the response tree. The overridden one-letter methods tie these together: d hands
 * this whole query to CommentVariablesAdapter2, a returns the shared value built from
 * ArticleAdapter6, and e returns the shared root field built from ArticleCommentsSelections. The
 * response runs from ArticleData through Article, Comments and CommentRange to ArticleNode
 * entries. Each ArticleNode carries its own reply page in CommentsWithCount and
 * CommentsBeforeRange, whose CommentNode entries hold only the fragment.
 */
package app.graphql3

import app.feed12.CommentArticleFragment
import app.graphql.adapter.ArticleAdapter6
import app.graphql.adapter.CommentVariablesAdapter2
import app.graphql2.ArticleCommentsSelections
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * Variables match the document's $-parameters by name. at, articleId, limit, asUser and asPage are
 * wrapped in y0_2 and are optional in the document. The three PhotoSize values are required
 * (PhotoSize!) and are used inside the fragments, not in the top-level selection.
 */
class ArticleCommentAtQuery(
  val at: y0_2<String?>,
  val articleId: y0_2<String?>,
  val limit: y0_2<Int?>,
  val asUser: y0_2<String?>,
  val asPage: y0_2<String?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize,
) : a1_2<ArticleCommentAtQuery.ArticleData> {
  override fun a(): a_2<ArticleData> {
    return Companion.resolver
  }

  override fun b(): String = OPERATION_ID

  override fun c(): String = QUERY_DOCUMENT

  /**
   * Writes nothing itself and passes this instance and the flags to CommentVariablesAdapter2. A
   * new constructor field therefore also needs handling in that writer and a matching declaration
   * in QUERY_DOCUMENT.
   */
  override fun d(writer: h_2, customScalarAdapters: a0_2, withDefaults: Boolean) {
    CommentVariablesAdapter2.writeVariables(writer, this,
        customScalarAdapters, withDefaults)
  }

  override fun e(): r_2 = Companion.responseField

  /**
   * Compares all eight constructor values after an identity shortcut. It covers the same fields as
   * hashCode, so equal queries hash alike and can serve as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is ArticleCommentAtQuery) return false
    if(at != other.at) return false
    if(articleId != other.articleId) return false
    if(limit != other.limit) return false
    if(asUser != other.asUser) return false
    if(asPage != other.asPage) return false
    if(sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if(sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if(sizeCommentPhotoM != other.sizeCommentPhotoM) return false
    return true
  }

  /**
   * Folds the same eight fields with a multiplier of 31. For example, fields hashing 2 and 3 give
   * 31*2+3 = 65 before the next field is folded in.
   */
  override fun hashCode(): Int {
    var result = at.hashCode()
    result = 31 * result + articleId.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + asUser.hashCode()
    result = 31 * result + asPage.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizeCommentPhotoM.hashCode()
    return result
  }

  /**
   * Matches the operation name that follows the query keyword in QUERY_DOCUMENT.
   */
  override fun name(): String = "ArticleCommentAt"

  override fun toString(): String =
      "ArticleCommentAtQuery(at=$at, articleId=$articleId, limit=$limit, asUser=$asUser, asPage=$asPage, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM)"

  /**
   * Holds the article's id and its top-level comment block, the only two fields selected under
   * article.
   */
  class Article(
    val id: String,
    val comments: Comments,
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Article) return false
      if(id != other.id) return false
      if(comments != other.comments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + comments.hashCode()
      return result
    }

    override fun toString(): String = "Article(id=$id, comments=$comments)"
  }

  /**
   * count_total is selected beside range rather than inside it, so it is not tied to the page that
   * range returns. Example: countTotal 5 and a range hash h give 155 + h.
   */
  class Comments(
    val countTotal: Int,
    val range: CommentRange,
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Comments) return false
      if(countTotal != other.countTotal) return false
      if(range != other.range) return false
      return true
    }

    override fun hashCode(): Int {
      var result = countTotal
      result = 31 * result + range.hashCode()
      return result
    }

    override fun toString(): String = "Comments(count_total=$countTotal, range=$range)"
  }

  /**
   * Reply block under one top-level comment, with both count and count_total selected. Its range
   * is fixed at limit 3 with no at argument, so each comment carries at most three replies
   * whatever the limit variable is. The printed label is Comments1, not the class name.
   */
  class CommentsWithCount(
    val count: Int,
    val countTotal: Int,
    val range: CommentsBeforeRange,
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is CommentsWithCount) return false
      if(count != other.count) return false
      if(countTotal != other.countTotal) return false
      if(range != other.range) return false
      return true
    }

    override fun hashCode(): Int {
      var result = count
      result = 31 * result + countTotal
      result = 31 * result + range.hashCode()
      return result
    }

    override fun toString(): String =
        "Comments1(count=$count, count_total=$countTotal, range=$range)"
  }

  /**
   * One page of top-level comments from range(at: $at, limit: $limit). before and after may be
   * null and hash as 0 when they are. With limit 20, the document asks for at most 20 comments
   * with at most 3 replies each, so up to 80 CommentArticleFragment values per reply.
   */
  class CommentRange(
    val before: String?,
    val after: String?,
    val data: List<@JvmSuppressWildcards ArticleNode>,
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is CommentRange) return false
      if(before != other.before) return false
      if(after != other.after) return false
      if(data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      var result = before?.hashCode() ?: 0
      result = 31 * result + (after?.hashCode() ?: 0)
      result = 31 * result + data.hashCode()
      return result
    }

    override fun toString(): String = "Range(before=$before, after=$after, data=$data)"
  }

  /**
   * Reply page that selects only before, not after. Its data holds CommentNode entries that have
   * no comments block of their own, so nesting stops at one level.
   */
  class CommentsBeforeRange(
    val before: String?,
    val data: List<@JvmSuppressWildcards CommentNode>,
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is CommentsBeforeRange) return false
      if(before != other.before) return false
      if(data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      var result = before?.hashCode() ?: 0
      result = 31 * result + data.hashCode()
      return result
    }

    override fun toString(): String = "Range1(before=$before, data=$data)"
  }

  /**
   * Root of the response. article is null when the reply carries no article for articleId, so
   * callers must check it before reading comments.
   */
  class ArticleData(
    val article: Article?,
  ) : a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ArticleData) return false
      if(article != other.article) return false
      return true
    }

    override fun hashCode(): Int = article?.hashCode() ?: 0

    override fun toString(): String = "Data(article=$article)"
  }

  /**
   * Top-level comment entry holding __typename, the CommentArticleFragment fields and its own
   * reply block in comments.
   */
  class ArticleNode(
    val __typename: String,
    val comments: CommentsWithCount,
    val commentArticleFragment: CommentArticleFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ArticleNode) return false
      if(__typename != other.__typename) return false
      if(comments != other.comments) return false
      if(commentArticleFragment != other.commentArticleFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + comments.hashCode()
      result = 31 * result + commentArticleFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Data1(__typename=$__typename, comments=$comments, commentArticleFragment=$commentArticleFragment)"
  }

  /**
   * Reply entry that has the same fragment as ArticleNode but no nested comments.
   */
  class CommentNode(
    val __typename: String,
    val commentArticleFragment: CommentArticleFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is CommentNode) return false
      if(__typename != other.__typename) return false
      if(commentArticleFragment != other.commentArticleFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + commentArticleFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Data2(__typename=$__typename, commentArticleFragment=$commentArticleFragment)"
  }

  companion object {
    /**
     * Fixed identifier returned by b, alongside QUERY_DOCUMENT from c.
     */
    const val OPERATION_ID: String =
        "5bda43ecd49fc89e6ac8c0a91928ff1dd477998e1071b938345bc3850acda7ba"

    /**
     * Document returned by c: the query plus every fragment it spreads, namely PhotoFragment,
     * PageOnAccountFragment, UserOnAccountFragment, AccountFragment and CommentArticleFragment.
     * asUser and asPage are used only in CommentArticleFragment's auth and reaction fields. The
     * full-screen photo size is fixed at s1200x0 rather than set by a variable.
     */
    const val QUERY_DOCUMENT: String =
        "query ArticleCommentAt(\$at: ID, \$articleId: ID, \$limit: Int, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!) { article(id: \$articleId) { id comments { count_total range(at: \$at, limit: \$limit) { before after data { __typename ...CommentArticleFragment comments { count count_total range(limit: 3) { before data { __typename ...CommentArticleFragment } } } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } teaser_reactions { actions count } options { hidden } }"

    /**
     * Built once when the companion initializes, and returned by a for every instance.
     */
    private val resolver: a_2<ArticleData> = b_2.d(ArticleAdapter6, false)

    /**
     * Root field named data of FieldKeys.queryType, with nested selections taken from
     * ArticleCommentsSelections. All instances share it through e.
     */
    private val responseField: r_2 = r_2.a_2("data",
        FieldKeys.queryType).e(ArticleCommentsSelections.INSTANCE.querySelections).c()
  }
}
