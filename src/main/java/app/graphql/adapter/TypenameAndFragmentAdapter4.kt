/*
 * Reads and writes SeriesSaveMutation.SeriesSave, pairing its "__typename" with a SeriesFragment
 * that app.feed12.SeriesAdapter4 parses from the same JSON object. resolve makes two passes over
 * that object: first it picks out __typename, then it rewinds the reader and lets SeriesAdapter4
 * read the fragment's fields. write follows the same path, emitting __typename and then calling
 * SeriesAdapter4.write with no key name of its own.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SeriesFragment
import app.graphql3.SeriesSaveMutation.SeriesSave
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * SeriesSave is flat: "__typename" and the SeriesFragment fields share one JSON object under
 * no nested key.
 */
object TypenameAndFragmentAdapter4 : Resolver<SeriesSave> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesSave,
  ) = write(writer, customScalarAdapters, value as SeriesSave)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesSave {
    var typename_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Returns the reader to the object's start, so SeriesAdapter4 reads from there rather than
    // from where the loop stopped.
    reader.rewind()
    val seriesFragment_: SeriesFragment = app.feed12.SeriesAdapter4.resolve(reader, customScalarAdapters)
    // The fragment is parsed before __typename is checked, so a missing __typename reaches
    // CoroutineFailures.fail only after SeriesAdapter4 has run.
    return SeriesSave(
      __typename = typename_ ?: CoroutineFailures.fail(reader, "__typename"),
      seriesFragment = seriesFragment_
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesSave,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    app.feed12.SeriesAdapter4.write(writer, customScalarAdapters, value.seriesFragment)
  }
}
