/*
 * Converts Range3 of SearchTopQuery to and from JSON. The data elements are QuestionItem values,
 * handled by SearchItemAdapter4 wrapped in Adapters.obj inside Adapters.list. The same chain is
 * built in resolve and writeValue, so a change on one side has to be made on the other.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopQuery.Range3
import app.graphql3.SearchTopQuery.QuestionItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Range3, which has an optional before string and a required list of
 * SearchItem.
 */
object PagedDataAdapter4 : Resolver<Range3> {
    private val FIELD_NAMES = listOf("before", "data")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range3) =
        writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range3 {
        var before: String? = null
        var data: List<QuestionItem>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Read with the nullable adapter and never checked afterwards, so an absent or
                // null before leaves the field null.
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data =
                    Adapters.list(Adapters.obj(SearchItemAdapter4, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only a null data fails: an absent key reaches CoroutineFailures.fail, but an empty list
        // such as [] is kept as an empty list.
        return Range3(
            before = before,
            data = data ?: CoroutineFailures.fail(reader, "data")
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range3) {
        // The key is written even when before is null, so it always appears in the output.
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        // Calls writeValue on the list adapter directly, using the same element adapter that
        // resolve uses.
        Adapters.list(Adapters.obj(SearchItemAdapter4, true)).writeValue(writer, customScalarAdapters, value.data)
    }
}
