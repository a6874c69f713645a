/*
 * Reads and writes the fallback feed-item shape, whose own field is just __typename, with an
 * optional FeedItemSeries part. readSeries starts from a typename the caller has already read and
 * scans the object for a later __typename. From that name it decides whether to parse the
 * FeedItemSeries fields. writeSeries emits the typename and then those fields when they are
 * present.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.evaluate
import app.coroutine.context.possibleTypes
import app.graphql3.SelbeZoQuery
import r4.JsonReader
import r4.JsonWriter

object FeedItemSeriesAdapter {
  private val RESPONSE_NAMES = listOf<String>(
    "__typename"
  )

  fun readSeries(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): SelbeZoQuery.OtherFeedItemData {
    var __typename: String? = typename
    while(true) {
      // Any selectName result other than 0 ends the scan, so the typename passed in stays unless
      // the object also carries __typename.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }
    return SelbeZoQuery.OtherFeedItemData(
      typename = __typename,
      onFeedItemSeries =
          if (possibleTypes("FeedItemSeries").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The FeedItemSeries fields are parsed only when possibleTypes("FeedItemSeries")
            // matches the typename under the current variables; rewinding lets IdSeriesAdapter
            // read the object from its first field.
            reader.rewind()
            IdSeriesAdapter.fromJson(reader, customScalarAdapters)
          } else {
            null
          },
    )
  }

  fun writeSeries(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelbeZoQuery.OtherFeedItemData
  ) {
    writer.run {
      name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      if (value.onFeedItemSeries != null) {
        IdSeriesAdapter.toJson(writer, customScalarAdapters, value.onFeedItemSeries)
      }
    }
  }
}
