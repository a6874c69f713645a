/*
 * Reads and writes the followee object, whose only field is the string id.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object IdInputAdapter : Resolver<PageFragment.Followee> {
    private val ID_NAMES: List<String> = AbstractQueueBase.listOf("id")

    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PageFragment.Followee {
        var id: String? = null
        while(true) {
            // The loop keeps assigning while selectName returns 0 and stops on any other result;
            // for example {"id":"42"} gives Followee(id = "42").
            when (reader.selectName(ID_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // An id that never appeared stays null here, and the null goes to CoroutineFailures.fail
        // with the field name.
        return PageFragment.Followee(id = id ?: CoroutineFailures.fail(reader, "id"))
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageFragment.Followee
    ) {
        // Only the name and value are written, so the caller must open and close the enclosing
        // object.
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    }
}
