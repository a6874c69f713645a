/*
 * Converts a JSON object with "before" and "data" keys to a PersonalizationUserQuery.Range and
 * back. On reading, the loop accepts the two keys in either order and decodes each with its own
 * adapter. On writing, "before" is always emitted first and then "data", and each element of data
 * goes through TypedObjectAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.fail

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PersonalizationUserQuery
import r4.JsonReader
import r4.JsonWriter

object BeforeDataAdapter20 : Resolver<PersonalizationUserQuery.Range> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalizationUserQuery.Range {
        var before: String? = null
        var data: List<PersonalizationUserQuery.Data1>? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                // data is a non-null list, and each of its elements is decoded as an object by
                // TypedObjectAdapter.
                1 -> data = Adapters.list(Adapters.obj(TypedObjectAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // before may stay null, but a missing data key is passed to the top-level fail function
        // with its JSON name.
        return PersonalizationUserQuery.Range(
            before = before,
            data = data ?: fail(reader, "data"),
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalizationUserQuery.Range) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalizationUserQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)

        writer.name("data")
        Adapters.list(Adapters.obj(TypedObjectAdapter, true)).accept(writer, customScalarAdapters, value.data)

    }
}
