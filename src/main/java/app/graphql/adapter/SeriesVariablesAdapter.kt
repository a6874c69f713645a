/*
 * Writes the variables of SeriesQuery. The seriesId string and two Boolean flags are always
 * written, asUser and asPage only when Present, and then three size values through
 * KeyScalarAdapter. Keys follow the order of the statements, so a query with no optional value
 * yields six keys and one with both set yields eight.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.SeriesQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter2.KeyScalarAdapter

object SeriesVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: SeriesQuery, customScalarAdapters: CustomScalarAdapters, toJson: Boolean) {
        writer.name("seriesId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.seriesId)
        writer.name("loadSeriesDetail")
        // The load flags use the non-null Boolean adapter, so each is written with a true or false
        // value.
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.loadSeriesDetail)
        writer.name("loadSeriesReaction")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.loadSeriesReaction)

        // Optional variables are only written when a value is present
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            // The is-check above makes this cast hold. A Present whose value is null still writes
            // the asUser key, while Absent writes nothing.
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.asUser as Optional2.Present<String?>)
        }

        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.asPage as Optional2.Present<String?>)
        }

        writer.name("sizeSeriesCoverM")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeSeriesCoverM)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
