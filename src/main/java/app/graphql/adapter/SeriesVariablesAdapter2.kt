package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SeriesHeaderWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes both variables of SeriesHeaderWatcherQuery. seriesId and sizeSeriesCoverM are always
 * written, in this order.
 */
object SeriesVariablesAdapter2 {

    fun write(
        writer: JsonWriter,
        value: SeriesHeaderWatcherQuery,
        customScalarAdapters: CustomScalarAdapters,
        isBinary: Boolean,
    ) {
        writer.name("seriesId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.seriesId)
        writer.name("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
    }
}
