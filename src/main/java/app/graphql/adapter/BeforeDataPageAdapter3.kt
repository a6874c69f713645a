/*
 * Converts a SeriesesArticleByPageQuery.Range to and from JSON. fromJson collects the before and
 * data fields by name, in whatever order they arrive, then builds the Range, and toJson writes
 * both back. Each element of data goes through TypedEntityAdapter wrapped by obj(true) and list().
 */
package app.graphql.adapter

import app.graphql3.SeriesesArticleByPageQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.list
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object BeforeDataPageAdapter3 : Adapter<SeriesesArticleByPageQuery.Range> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesesArticleByPageQuery.Range {
        var before: String? = null
        var data: List<SeriesesArticleByPageQuery.SeriesRef>? = null

        // selectName gives the field's index in RESPONSE_NAMES, and any other result ends the
        // loop. A field named twice keeps the last value read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> data = TypedEntityAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // before may stay null, but a data field that never arrived is handed to missingField
        // instead of being passed on as null.
        return SeriesesArticleByPageQuery.Range(
            before = before,
            data = data ?: missingField(reader, "data"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesesArticleByPageQuery.Range,
    ) {
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
        writer.name("data")
        TypedEntityAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.data)
    }
}
