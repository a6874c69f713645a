/*
 * Wraps the range of topic articles: Articles holds one required Range, which
 * PageBeforeDataAdapter reads and writes, and this object only adds or removes the surrounding
 * range key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicArticlesQuery.Articles
import app.graphql3.TopicArticlesQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object RangeAdapter62 : Resolver<Articles> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Articles {
    var range: Range? = null
    // Only the range key is matched; the loop ends at the first other result from selectName.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.typed(PageBeforeDataAdapter).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If no range was read, CoroutineFailures.fail receives the reader and the key name, and no
    // null Range is stored.
    return Articles(
      range = range ?: CoroutineFailures.fail(reader, "range"))
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Articles,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Articles,
  ) {
    writer.name("range")
    Adapters.typed(PageBeforeDataAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
