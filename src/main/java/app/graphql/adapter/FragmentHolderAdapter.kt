/*
 * Reads and writes SelbeZoQuery.FeedItemSeriesData, an object made of a __typename plus fields
 * that IdSeriesAdapter handles. Reading scans for "__typename", rewinds the reader and lets
 * IdSeriesAdapter parse the same object again. Writing emits the typename and then lets
 * IdSeriesAdapter append its fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SelbeZoQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FragmentHolderAdapter {
    private val RESPONSE_NAMES = listOf("__typename")

    fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SelbeZoQuery.FeedItemSeriesData {
        // The caller's typename is the starting value, so it is kept when the object has no
        // "__typename" key and replaced when it does.
        var __typename: String? = typename
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment fields are read again from the start of the same object.
        reader.rewind()
        val onFeedItemSeries = IdSeriesAdapter.resolve(reader, customScalarAdapters)
        if (__typename == null) {
            CoroutineFailures.missingField(reader, "__typename")
        }
        return SelbeZoQuery.FeedItemSeriesData(__typename, onFeedItemSeries)
    }

    fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelbeZoQuery.FeedItemSeriesData) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)

        IdSeriesAdapter.accept(writer, customScalarAdapters, value.onFeedItemSeries)
    }
}
