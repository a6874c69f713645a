/*
 * Converts a SearchTopQuery.Reserves to and from JSON. Its single range field is a
 * SearchTopQuery.Range1, handled by BeforeDataAdapter13 through obj(). The local rawResult carries
 * that field from the read loop to the constructor.
 */
package app.graphql.adapter

import app.graphql3.SearchTopQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object RangeAdapter31 : Adapter<SearchTopQuery.Reserves> {
    private val RESPONSE_NAMES = listOf("range")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTopQuery.Reserves {
        var rawResult: SearchTopQuery.Range1? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rawResult = BeforeDataAdapter13.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // range is required. If the loop ended without selectName ever returning 0, missingField
        // is called with the JSON name range.
        return SearchTopQuery.Reserves(
            range = rawResult ?: missingField(reader, "range"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchTopQuery.Reserves,
    ) {
        writer.name("range")
        BeforeDataAdapter13.obj().toJson(writer, customScalarAdapters, value.range)
    }
}
