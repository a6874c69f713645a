/*
 * Reads and writes the OnFeedItemSeries inline fragment of FeedItem, a single required series
 * field whose nested object goes through FeedItemQuestionTopicAdapter.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object SeriesAdapter2 : Adapter<FeedItem.OnFeedItemSeries> {
    private val RESPONSE_NAMES: List<String> = listOf("series")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedItem.OnFeedItemSeries {
        var series: FeedItem.Series? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only series is matched; any other index ends the loop, leaving series null if
                // the key never came.
                0 -> series =
                    FeedItemQuestionTopicAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws here, so the constructor below always gets a non-null series.
        if (series == null) {
            missingField(reader, "series")
        }

        return FeedItem.OnFeedItemSeries(series = series)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedItem.OnFeedItemSeries,
    ) {
        writer.name("series")
        FeedItemQuestionTopicAdapter.obj(true).toJson(writer, customScalarAdapters, value.series)
    }
}
