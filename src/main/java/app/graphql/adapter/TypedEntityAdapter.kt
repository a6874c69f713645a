/*
 * Builds a SeriesRef from JSON in two passes over the same object. First it picks out __typename,
 * then it rewinds the reader and lets TypenameWrapperAdapter21 parse the whole object again as
 * seriesArticlesFragment. Writing mirrors this: it emits __typename and then the fragment's own
 * fields into the same object, with no key of their own.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.TypenameWrapperAdapter21
import app.graphql3.SeriesesArticleByPageQuery.SeriesRef
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedEntityAdapter : Resolver<SeriesRef> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesRef) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesRef {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start.
    reader.rewind()
    // This runs before the __typename check below, so an object lacking __typename is parsed by
    // the fragment adapter first and only then reaches fail.
    val seriesArticlesFragment = TypenameWrapperAdapter21.resolve(reader, customScalarAdapters)
    return SeriesRef(
      __typename = typename ?: fail(reader, "__typename"),
      seriesArticlesFragment = seriesArticlesFragment,
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesRef,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    TypenameWrapperAdapter21.toJson(writer, customScalarAdapters, value.seriesArticlesFragment)
  }
}
