/*
 * Reads one JSON object twice to build a DraftSeriesQuery Data1. The first pass takes
 * "__typename"; then, after a rewind, PageQueryAdapter reads the SeriesTeaserFragment fields.
 * accept writes "__typename" and then lets PageQueryAdapter add the fragment's keys to the same
 * object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PageQueryAdapter
import app.feed12.SeriesTeaserFragment
import app.graphql3.DraftSeriesQuery.Data1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a Data1 made of __typename plus the SeriesTeaserFragment fields from the same JSON object.
 */
internal object TypedFragmentAdapter6 : Resolver<Data1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data1 {
    var __typename: String? = null
    var seriesTeaserFragment: SeriesTeaserFragment? = null

    while (true) {
      // Other keys are skipped in this first pass, and PageQueryAdapter reads them in the second.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind returns the reader to the start of this object. PageQueryAdapter needs this because
    // the loop above has already gone through every key.
    reader.rewind()

    seriesTeaserFragment = PageQueryAdapter.resolve(reader, customScalarAdapters)

    // __typename is checked only after the fragment has been read.
    if (__typename == null) {
      CoroutineFailures(reader, "__typename")
    }

    return Data1(
      __typename = __typename,
      seriesTeaserFragment = seriesTeaserFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data1) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // No key name is written before this call, so PageQueryAdapter.toJson writes into the current
    // object.
    PageQueryAdapter.toJson(writer, customScalarAdapters, value.seriesTeaserFragment)
  }
}
