/*
 * Converts the Data root of SearchQuery to and from JSON under the single key search. The object
 * form of search is handled by RangeAdapter24, wrapped in Adapters.obj with false as the second
 * argument, in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchQuery.Data
import app.graphql3.SearchQuery.Search
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchAdapter2 : Resolver<Data> {
    private val FIELD_NAMES = listOf("search")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var search: Search? = null
        while (true) {
            // Index 0 is search; any other selectName result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> search = Adapters.obj(RangeAdapter24, false).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // search is required: when it was never read, the null goes to CoroutineFailures.fail with
        // the key name.
        return Data(
            search = search ?: CoroutineFailures.fail(reader, "search")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
        writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("search")
        // Uses the same Adapters.obj(RangeAdapter24, false) chain as resolve, so both directions
        // agree on the shape.
        Adapters.obj(RangeAdapter24, false).accept(writer, customScalarAdapters, value.search)
    }
}
