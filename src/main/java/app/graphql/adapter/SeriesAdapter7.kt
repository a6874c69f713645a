/*
 * Maps the top-level data of `SeriesOriginQuery`, whose only key is an optional `series` object
 * decoded by `TypenameWithValueAdapter`. `resolve` reads the single key from the open object, and
 * `write` writes it back with the same nullable wrapper. Nothing is required, so an empty object
 * is valid input.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesOriginQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesAdapter7 : Resolver<SeriesOriginQuery.Data> {
    private val responseNames = listOf("series")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesOriginQuery.Data) {
        write(writer, customScalarAdapters, value as SeriesOriginQuery.Data);
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesOriginQuery.Data {
        // Without a `series` key this stays null. With `{}` the result is `Data(series = null)`.
        var series: SeriesOriginQuery.Series? = null
        loop@while (true) {
            when (reader.selectName(responseNames)) {
                // `TypenameWithValueAdapter` is wrapped the same way here and in `write`, so both
                // directions agree on the object's shape.
                0 -> series = Adapters.nullable(
                    Adapters.obj(TypenameWithValueAdapter, true)
                ).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SeriesOriginQuery.Data(
            series = series
        )
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesOriginQuery.Data) {
        writer.name("series")
        Adapters.nullable(
            Adapters.obj(TypenameWithValueAdapter, true)
        ).accept(writer, customScalarAdapters, value.series)

    }
}
