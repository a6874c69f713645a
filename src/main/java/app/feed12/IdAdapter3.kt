/*
 * Converts a LocationShortFragment.Page to and from JSON whose only field is the string id.
 * resolve reads names until selectName stops returning index 0, then builds the page. accept
 * passes the work to writeId, which emits just the id name and value and leaves opening and
 * closing the object to the caller.
 */
package app.feed12

import app.coroutine.context.Resolver
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdAdapter3 : Resolver<LocationShortFragment.Page> {
    private val keys: List<String> = listOf("id")
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationShortFragment.Page,
    ) {
        writeId(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationShortFragment.Page {
        var id: String? = null
        while (true) {
            // keys holds one entry, so any result other than 0 ends the loop, including the end of
            // the object. A repeated id key overwrites the earlier value.
            when (reader.selectName(keys)) {
                0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is required. fail does not return, so the page always gets a non-null id.
        if (id == null) CoroutineFailures.fail(reader, "id")
        return LocationShortFragment.Page(
            id = id,
        )
    }

    fun writeId(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationShortFragment.Page) {
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
    }
}
