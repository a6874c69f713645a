/*
 * Defines a GraphQL query that fetches one article by its id and reads back only its id and
 * updated_time. The companion object builds the query text, the response adapter and the root
 * response field once, and every instance shares them. Only the articleId field differs between
 * instances, and it reaches the request through serializeVariables. Data.article is nullable, so a
 * response without the article yields null rather than an Article.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.graphql.adapter.ArticleAdapter4
import app.graphql.adapter.ArticleIdVariablesWriter
import app.schema.FieldKeys
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonWriter

// Fetches only an article's updated time.
data class ArticleUpdatedTimeWatcherQuery(
        val articleId: String
) : TerminalOutcome {
  /**
   * Returns the shared companion adapter from Adapters.obj(ArticleAdapter4), so it is the same for
   * every articleId.
   */
  override fun adapter(): Resolver<*> = adapter

  /**
   * A fixed identifier string that does not change with articleId.
   */
  override fun id(): String = "cad006592c2c6fb96782615707b4d0c480a68e99ab103fd8720891f38e0d997e"

  override fun document(): String = Companion.document()

  /**
   * Passes this instance so the writer can read articleId, and forwards fromJson unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, fromJson: Boolean): Unit =
      ArticleIdVariablesWriter.writeVariables(writer, this, customScalarAdapters, fromJson)

  override fun rootField(): ResponseField = responseFields

  override fun name(): String = "ArticleUpdatedTimeWatcher"

  data class Article(
    val id: String,
    val updated_time: Calendar
  )

  data class Data(
    val article: Article?
  ) : TerminalOutcome.TerminalOutcomeKey 

  companion object {
    /**
     * The dollar signs are escaped so Kotlin does not interpolate them; $articleId is declared as
     * a required ID!.
     */
    fun document(): String = "query ArticleUpdatedTimeWatcher(\$articleId: ID!) { article(id: \$articleId) { id updated_time } }"

    private val adapter: Resolver<*> = Adapters.obj(ArticleAdapter4)

    /**
     * The root field is named "data" and typed by FieldKeys.queryType, and its selections are
     * taken from another object.
     */
    private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).apply {
      selections(app.graphql2.ArticleQuery2.INSTANCE.selections)
    }.build()
  }
}
