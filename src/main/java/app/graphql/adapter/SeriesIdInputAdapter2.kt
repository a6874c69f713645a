/*
 * Writes the single required `seriesId` string variable of `SeriesLannoVelQuery` into an
 * already-open JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SeriesLannoVelQuery
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesIdInputAdapter2 {
    fun write(writer: JsonWriter, value: SeriesLannoVelQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("seriesId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.seriesId)
    }
}
