/*
 * Reads and writes FeedArticleEngagedQuery.Feed, an object carrying only a "range" value that
 * BeforeDataAltAdapter parses and serializes. resolve walks the object's keys with selectName,
 * stores a matched "range", and requires it before building Feed. accept simply calls write, which
 * emits that one key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedArticleEngagedQuery.Feed
import app.graphql3.FeedArticleEngagedQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeHolderAdapter3 : Resolver<Feed> {
  private val responseNames = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feed {
    var range: Range? = null
    // Unmatched keys set nothing, and the loop stops on the first selectName result that is not 0.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> range = Adapters.obj(BeforeDataAltAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (range == null) {
        CoroutineFailures.fail(reader, "range")
    }
    return Feed(
      range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feed) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feed) {
    writer.name("range")
    Adapters.obj(BeforeDataAltAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
