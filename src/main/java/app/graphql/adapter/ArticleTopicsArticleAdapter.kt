/*
 * Converts the Article object of ArticleTopicsQuery between JSON and its model. resolve scans the
 * reader for the id and topics keys, with topics nested through RangeValueAdapter. write emits the
 * same two keys in that order, and accept only forwards to write, so both write paths produce
 * identical output.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleTopicsQuery
import r4.JsonReader
import r4.JsonWriter

object ArticleTopicsArticleAdapter : Resolver<ArticleTopicsQuery.Article> {
  private val RESPONSE_NAMES = listOf("id", "topics")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleTopicsQuery.Article) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleTopicsQuery.Article {
    var id: String? = null
    var topics: ArticleTopicsQuery.Topics? = null

    while (true) {
      // selectName gives the key's position in RESPONSE_NAMES, 0 for id and 1 for topics, and any
      // other result ends the loop. Because the loop runs once per key, the two keys may arrive in
      // either order.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> topics = Adapters.obj(RangeValueAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }


    // Both fields are required. A key that never matched leaves its variable null, and the JSON
    // key name is then passed to CoroutineFailures.fail.
    if(id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if(topics == null) {
      CoroutineFailures.fail(reader, "topics")
    }

    return ArticleTopicsQuery.Article(
        id = id,
        topics = topics
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleTopicsQuery.Article) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("topics")
    Adapters.obj(RangeValueAdapter).accept(writer, customScalarAdapters, value.topics)

  }
}
