/*
 * Reads and writes SearchTopicQuery.Search_topic, whose only required field, "range", is handled
 * by BeforeDataAdapter28 inside notNull. resolve keeps the last range value seen, requires it, and
 * wraps it; accept writes the name and delegates the value to the same wrapped adapter.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.notNull
import app.graphql3.SearchTopicQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RangeWrapperAdapter15 : Resolver<SearchTopicQuery.Search_topic> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTopicQuery.Search_topic {
    var range: SearchTopicQuery.Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = notNull(BeforeDataAdapter28).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // When the object has no "range" key, the failure is raised with that JSON name before the !!
    // dereference.
    if (range == null) CoroutineFailures.fail(reader, "range")

    return SearchTopicQuery.Search_topic(
        range = range!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchTopicQuery.Search_topic) {
    writer.name("range")
    notNull(BeforeDataAdapter28).accept(writer, customScalarAdapters, value.range)
  }
}
