/*
 * Converts between a JSON object with a `before` string and a `data` list and
 * `ShareUserQuery.Range`, in both directions. `resolve` reads the known keys from an object the
 * caller has already opened until the reader reports no more names, then builds the `Range`.
 * `write` emits the same two keys in the same order. Both directions use the same
 * list-of-`TypenameWrapperAdapter22` element adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ShareUserQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter33 : Resolver<ShareUserQuery.Range> {
    private val responseNames = listOf("before", "data")
    /**
     * The `Resolver` entry point for serialising. It does no work of its own and forwards to
     * `write`.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareUserQuery.Range) {
        write(writer, customScalarAdapters, value as ShareUserQuery.Range);
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShareUserQuery.Range {
        var before: String? = null
        var data: List<ShareUserQuery.Data1>? = null
        // Example: for `{"before":"x","data":[...]}`, `selectName` returns 0, then 1, then -1, and
        // -1 ends the loop. `selectName` passes over keys that are not in `responseNames`, and a
        // repeated key overwrites the earlier value.
        loop@while (true) {
            when (reader.selectName(responseNames)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(
                    Adapters.obj(TypenameWrapperAdapter22, true)
                ).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // `before` may stay null. If no `data` key arrived, the value comes from
        // `CoroutineFailures` with the field name instead, so `data` is not left null.
        return ShareUserQuery.Range(
            before = before,
            data = data ?: CoroutineFailures(reader, "data")
        )
    }
    /**
     * There is no `beginObject` or `endObject` here. `name()` needs an object that the caller has
     * already opened.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareUserQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(
            Adapters.obj(TypenameWrapperAdapter22, true)
        ).write(writer, customScalarAdapters, value.data)

    }
}
