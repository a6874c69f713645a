/*
 * Defines a read-only query that fetches, for one comment id, an optional permission flag and
 * eight reaction counts on `comment_article`. The counts are one unfiltered total plus seven
 * per-action counts. The runtime sends the text from `document()` and writes `commentId` through
 * `serializeVariables`. It then parses the reply with the shared `adapter` into the nested `Data`
 * classes, guided by the selection tree from `rootField()`. Equality and hashing use only
 * `commentId`, so two instances built with the same id count as the same query.
 */
package app.graphql3

import app.graphql.adapter.CommentArticleAdapter4
import app.graphql.adapter.CommentIdVariablesAdapter
import app.graphql2.CommentArticleReactionsQuery
import app.schema.FieldKeys
import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.obj

class LannoVelCommentArticleQuery(
  val commentId: String
) : Query<LannoVelCommentArticleQuery.Data> {
  override fun adapter(): Adapter<Data> = adapter

  override fun id(): String =
      "eabb6844e83682a8d3eb6cc43b7f44df29e952f473077417e62dcd75e1bf78f4"

  override fun document(): String = DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Delegates variable writing to `CommentIdVariablesAdapter`, which receives this whole query
    // object and reads the id from it.
    CommentIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun rootField(): CompiledField = responseField

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LannoVelCommentArticleQuery) return false

    // `commentId` is the only constructor value, so comparing it alone keeps `equals` consistent
    // with `hashCode`.
    if (commentId != other.commentId) return false
    return true
  }

  override fun hashCode(): Int = commentId.hashCode()

  override fun name(): String = "LannoVelCommentArticle"

  override fun toString(): String =
      "LannoVelCommentArticleQuery(commentId=$commentId)"

  data class All(
    val count: Int
  )

  data class Auth(
    val canAnalyze: Boolean
  )

  data class GotIdea(
    val count: Int
  )

  data class Haha(
    val count: Int
  )

  data class Like(
    val count: Int
  )

  data class Love(
    val count: Int
  )

  data class Sad(
    val count: Int
  )

  data class Wow(
    val count: Int
  )

  /**
   * Only `auth` may be null; every reaction count is non-null and must be present for parsing to
   * succeed.
   */
  data class CommentArticle(
    val auth: Auth?,
    val all: All,
    val like: Like,
    val love: Love,
    val haha: Haha,
    val wow: Wow,
    val sad: Sad,
    val gotIdea: GotIdea
  )

  /**
   * `comment_article` is nullable, so callers must handle a reply that carries no comment.
   */
  data class Data(
    val comment_article: CommentArticle?
  ) : Query.Data

  companion object {
    /**
     * Built once in the companion object and shared by every instance of the query.
     */
    private val adapter: Adapter<Data> = CommentArticleAdapter4.obj(false)

    /**
     * `${'$'}` puts a literal dollar sign into the text, so `$commentId` stays a variable of the
     * query rather than a Kotlin template. Each alias, such as `love`, calls `reactions` with its
     * own `action` argument and fills the property of the same name in `CommentArticle`.
     */
    const val DOCUMENT: String =
        "query LannoVelCommentArticle(${'$'}commentId: ID!) { comment_article(id: ${'$'}commentId) { auth { can_analyze } all: reactions { count } like: reactions(action: like) { count } love: reactions(action: love) { count } haha: reactions(action: haha) { count } wow: reactions(action: wow) { count } sad: reactions(action: sad) { count } got_idea: reactions(action: got_idea) { count } } }"

    private val responseField: CompiledField = CompiledField.Builder("data",
        FieldKeys.queryType).selections(CommentArticleReactionsQuery.INSTANCE.selections).build()
  }
}
