/*
 * Maps one location search result between JSON and SearchLocationState, made of three required
 * strings: id, state and country. resolve collects them in whatever order the reader supplies,
 * then rejects the object if any one is missing. write emits them in the fixed order id, state,
 * country, and accept forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.SearchCountryStateQuery.SearchLocationState
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter7 : Resolver<SearchLocationState> {

    private val RESPONSE_NAMES = listOf("id", "state", "country")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchLocationState,
    ) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLocationState {
        var id: String? = null
        var state: String? = null
        var country: String? = null
        // Each selectName index matches a position in RESPONSE_NAMES, so reordering that list
        // means reordering these branches too, or values would land in the wrong field.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> state = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> country = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The elvis checks run in declaration order, so a result missing both state and country
        // reaches fail for "state" first.
        return SearchLocationState(
            id = id ?: fail(reader, "id"),
            state = state ?: fail(reader, "state"),
            country = country ?: fail(reader, "country")
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchLocationState,
    ) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("state")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.state)
        writer.name("country")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.country)
    }
}
