/*
 * Reads and writes one range of DraftSeriesQuery results, with keys before and data. Each data
 * entry is passed to TypedFragmentAdapter6 inside Adapters.obj with true. The reader fills two
 * locals and builds the Range once the loop ends, and the writer emits both keys on every call.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DraftSeriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** DraftSeriesQuery's range: the nullable before cursor and the required data list (TypedFragmentAdapter6). */
object BeforeDataListAdapter2 : Resolver<DraftSeriesQuery.Range> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftSeriesQuery.Range {
        var before: String? = null
        var data: List<DraftSeriesQuery.Data1>? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES, 0 for before and 1 for data; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(TypedFragmentAdapter6, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Range takes its values by position, before first. A missing data goes to
        // CoroutineFailures.fail, while a missing before stays null.
        return DraftSeriesQuery.Range(before, data ?: CoroutineFailures.fail(reader, "data"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraftSeriesQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypedFragmentAdapter6, true)).accept(writer, customScalarAdapters, value.data)
    }
}
