/*
 * Converts OnFeedItemSeries, which holds one nested series object, between JSON and Kotlin. Both
 * directions hand the series value to ItemFragmentAdapter wrapped by obj(true), which treats it as
 * a nested JSON object with the buffering flag set. This adapter itself handles only the "series"
 * key.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemSeries
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object SeriesFieldAdapter : Adapter<OnFeedItemSeries> {
    private val RESPONSE_NAMES: List<String> =
        listOf("series")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnFeedItemSeries {
        var series: FeedQueryData.Series? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> series = ItemFragmentAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing series key throws through missingField, so OnFeedItemSeries never holds a null
        // series. A repeated key keeps the last value read.
        if (series == null) missingField(reader, "series")
        return OnFeedItemSeries(
            series = series
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnFeedItemSeries
    ) {
        writer.name("series")
        ItemFragmentAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.series)
    }
}
