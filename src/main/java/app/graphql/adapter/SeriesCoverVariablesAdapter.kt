/*
 * Writes the two required variables of SeriesTeaserWatcherQuery: the seriesId string, then the
 * sizeSeriesCoverM value through KeyScalarAdapter. Both are written on every call and in that
 * order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SeriesTeaserWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter2.KeyScalarAdapter

object SeriesCoverVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: SeriesTeaserWatcherQuery, customScalarAdapters: CustomScalarAdapters, toJson: Boolean) {
        writer.name("seriesId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.getSeriesId())
        writer.name("sizeSeriesCoverM")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.getSizeSeriesCoverM())
    }
}
