/*
 * Converts the series-articles object between JSON and SeriesArticlesQuery.SeriesArticles. resolve
 * collects id, status and articles into locals as their names arrive in any order, then builds the
 * value. accept writes the same three fields in the fixed order id, status, articles. Each field
 * uses the same adapter in both directions, so a change on one side must be made on the other.
 */
package app.graphql.adapter

import app.adapter2.ScalarValueAdapterEight
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SeriesStatus

object ArticleStatusAdapter : Resolver<SeriesArticlesQuery.SeriesArticles> {
  /**
   * A name's position in this list is the index selectName returns, so it must match the when
   * branches 0, 1 and 2.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "status", "articles")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesArticlesQuery.SeriesArticles {
    var id: String? = null
    var status: SeriesStatus? = null
    var articles: SeriesArticlesQuery.Articles? = null
    // Any selectName result other than 0, 1 or 2 ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> status = ScalarValueAdapterEight.resolve(reader, customScalarAdapters)
        2 -> articles = Adapters.nullable(Adapters.nonNullable(CountRangeAdapter21))
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and status are required: if a key never appeared, its null local goes to
    // CoroutineFailures.missingField. articles may stay null.
    return SeriesArticlesQuery.SeriesArticles(
      id = id ?: CoroutineFailures.missingField(reader, "id"),
      status = status ?: CoroutineFailures.missingField(reader, "status"),
      articles = articles
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesArticlesQuery.SeriesArticles,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("status")
    ScalarValueAdapterEight.toJson(writer, customScalarAdapters, value.status)
    writer.name("articles")
    Adapters.nullable(Adapters.nonNullable(CountRangeAdapter21)).accept(writer, customScalarAdapters,
        value.articles)

  }
}
