/*
 * Converts SeriesDeleteMutation.Data, whose only field is the nullable result of "series_delete",
 * and TypenameRefAdapter reads and writes the nested object. The Kotlin property is named series
 * while the JSON key is series_delete, so both names appear below.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesDeleteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesDeleteAdapter : Resolver<SeriesDeleteMutation.Data> {
    private val FIELD_NAMES: List<String> = listOf("series_delete")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesDeleteMutation.Data) {
        writer.name("series_delete")
        Adapters.nullable(Adapters.obj(TypenameRefAdapter, true)).accept(writer, customScalarAdapters, value.series)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesDeleteMutation.Data {
        var series: SeriesDeleteMutation.SeriesDeleteResult? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A null or missing series_delete leaves series null, and no required-field check
                // follows before Data is built.
                0 -> series = Adapters.nullable(Adapters.obj(TypenameRefAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        return SeriesDeleteMutation.Data(series)
    }
}
