/*
 * Converts SeriesHeaderWatcherQuery.Data to and from JSON. The series key is handed to RootAdapter
 * through Adapters.obj and the nullable extension, using the same chain in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.graphql3.SeriesHeaderWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Data of SeriesHeaderWatcherQuery: the nullable series, read by RootAdapter. */
object SeriesDataAdapter2 : Resolver<SeriesHeaderWatcherQuery.Data> {
    private val FIELD_NAMES = listOf("series")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesHeaderWatcherQuery.Data {
        var series: SeriesHeaderWatcherQuery.Series? = null
        // The loop reads while the selected name is series (index 0). The result may be null, and
        // an absent key also leaves series null, so Data is built without any failure check.
        while (reader.selectName(FIELD_NAMES) == 0) {
            series = Adapters.obj(RootAdapter).nullable().resolve(reader, customScalarAdapters)
        }
        return SeriesHeaderWatcherQuery.Data(series)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesHeaderWatcherQuery.Data) {
        writer.name("series")
        Adapters.obj(RootAdapter).nullable().accept(writer, customScalarAdapters, value.series)
    }
}
