/*
 * Converts TopicArticlesQuery.Topic2 between JSON and Kotlin, pairing a string id with an articles
 * object read through RangeAdapter62. resolve collects both fields in whatever order the keys
 * arrive, then checks them; both are required, and each missing one leads to a
 * CoroutineFailures.fail call naming that key. write always emits id first and articles second,
 * using the same object adapter and flag as reading.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicArticlesQuery
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
public object IdArticlesAdapter : Resolver<TopicArticlesQuery.Topic2> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "articles")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicArticlesQuery.Topic2 {
    var id: String? = null
    var articles: TopicArticlesQuery.Articles? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        1 -> articles =
          Adapters.objectAdapter(RangeAdapter62, false).resolve(reader,
              customScalarAdapters) as TopicArticlesQuery.Articles
        else -> break
      }
    }
    // id is checked before articles, so when both are missing the call for id comes first.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (articles == null) {
      CoroutineFailures.fail(reader, "articles")
    }
    return TopicArticlesQuery.Topic2(
      id = id as String,
      articles = articles as TopicArticlesQuery.Articles
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicArticlesQuery.Topic2,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicArticlesQuery.Topic2,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("articles")
    Adapters.objectAdapter(RangeAdapter62, false).accept(writer, customScalarAdapters,
        `value`.articles)
  }
}
