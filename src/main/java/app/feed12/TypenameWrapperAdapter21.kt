/*
 * Reads and writes SeriesArticlesFragment, which pairs the object's type name with two fragments
 * built from the same JSON object. resolve reads only __typename, then rewinds before each of
 * ProfileStatDataAdapter and SeriesArticlesAdapter so both see the object from its start.
 * writeValue writes __typename and lets each fragment write its fields into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameWrapperAdapter21 : Resolver<SeriesArticlesFragment> {
  /**
   * __typename is the only key the loop looks for; everything else is read by the fragment
   * adapters.
   */
  private val fieldNames = AbstractQueueBase.singletonList("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesArticlesFragment {
    var typename: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each fragment is read after rewind, preview first. writeValue emits them in the same
    // order.
    reader.rewind()
    val norteViaFragment = ProfileStatDataAdapter.resolve(reader, customScalarAdapters)
    // The second rewind undoes the position left by ProfileStatDataAdapter, so
    // SeriesArticlesAdapter also starts at the object's first key.
    reader.rewind()
    val seriesArticlesTeaserFragment = SeriesArticlesAdapter.resolve(reader,
        customScalarAdapters)
    // A missing __typename is reported only after both fragments have been read.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return SeriesArticlesFragment(
      typename = typename,
      norteViaFragment = norteViaFragment,
      seriesArticlesTeaserFragment = seriesArticlesTeaserFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesArticlesFragment) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesArticlesFragment) {
    writer.name("__typename")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.typename)
    ProfileStatDataAdapter.toJson(writer, customScalarAdapters,
        value.norteViaFragment)
    SeriesArticlesAdapter.write(writer, customScalarAdapters,
        value.seriesArticlesTeaserFragment)
  }
}
