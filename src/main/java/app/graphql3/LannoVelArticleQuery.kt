/*
 * Sends the article id through ArticleIdVariablesAdapter2 and reads the reply through
 * ArticleAdapter into Data. DOCUMENT asks the article for auth and for seven reactions selections:
 * one unfiltered, aliased all, and six filtered by action and aliased by action name, each reduced
 * to its count.
 */
package app.graphql3

import app.graphql.adapter.ArticleAdapter
import app.graphql.adapter.ArticleIdVariablesAdapter2
import app.graphql2.ArticleReactionsQuery
import app.schema.QueryType

/**
 * Reads the per-action reaction counts of one article, and whether the viewer may analyze them,
 * in a single request (the article form of LannoVelCommentArticleQuery).
 */
data class LannoVelArticleQuery(
  val articleId: String,
) : n4.a1_2<LannoVelArticleQuery.Data> {
  override fun a(): n4.a_2<Data> = ADAPTER

  // SHA-256 of DOCUMENT
  override fun b(): String = "5f01bf0b39a8eefe98e5cd618920c7372e01a7f71ff20b34dff6f16f65177f9b"

  override fun c(): String = DOCUMENT

  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    ArticleIdVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): n4.r_2 = ROOT_FIELD

  override fun name(): String = "LannoVelArticle"

  data class Auth(val canAnalyze: Boolean)

  data class AllReactions(val count: Int)

  /**
   * Like through GotIdea each wrap the count of one aliased reactions(action: ...) selection, and
   * the alias got_idea becomes the gotIdea field.
   */
  data class Like(val count: Int)

  data class Love(val count: Int)

  data class Haha(val count: Int)

  data class Wow(val count: Int)

  data class Sad(val count: Int)

  data class GotIdea(val count: Int)

  /**
   * auth is nullable while every count is required, as in the comment query.
   */
  data class Article(
    val auth: Auth?,
    val all: AllReactions,
    val like: Like,
    val love: Love,
    val haha: Haha,
    val wow: Wow,
    val sad: Sad,
    val gotIdea: GotIdea,
  )

  /**
   * article is nullable, so Data can carry no article at all.
   */
  data class Data(
    val article: Article?,
  ) : n4.a1_2.a_2

  companion object {
    /**
     * ${'$'} puts a literal dollar sign before each variable name, producing the same text that \$
     * does in the other documents.
     */
    const val DOCUMENT: String =
        "query LannoVelArticle(${'$'}articleId: ID!) { article(id: ${'$'}articleId) { auth { can_analyze } all: reactions { count } like: reactions(action: like) { count } love: reactions(action: love) { count } haha: reactions(action: haha) { count } wow: reactions(action: wow) { count } sad: reactions(action: sad) { count } got_idea: reactions(action: got_idea) { count } } }"

    private val ADAPTER: n4.a_2<Data> = n4.b_2.d(ArticleAdapter, false)

    /**
     * Built from QueryType.type and the selections held by ArticleReactionsQuery.INSTANCE, which
     * are not derived from DOCUMENT.
     */
    private val ROOT_FIELD: n4.r_2 =
        n4.r_2.a_2("data", QueryType.type).e(ArticleReactionsQuery.INSTANCE.selections).c()
  }
}
