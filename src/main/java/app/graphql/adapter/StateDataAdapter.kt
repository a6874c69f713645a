/*
 * Converts the state fragment of a country-state search result between JSON and its model. resolve
 * gathers the single state field and builds the model, and accept writes it back; both use the
 * same Adapters.obj(LocationAdapter7) wrapper, so reading and writing stay matched.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.SearchCountryStateQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The SearchItemLocationState fragment of a country-state search item: its required "state"
 * object, read through LocationAdapter7.
 */
object StateDataAdapter : Resolver<SearchCountryStateQuery.OnSearchItemLocationState> {
    private val RESPONSE_NAMES = listOf("state")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCountryStateQuery.OnSearchItemLocationState {
        var state: SearchCountryStateQuery.SearchLocationState? = null
        while (true) {
            // Any result other than index 0 ends the loop. If state never matched, the elvis below
            // passes the field name to fail instead of building the object.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> state = Adapters.obj(LocationAdapter7).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchCountryStateQuery.OnSearchItemLocationState(
            searchLocationState = state ?: fail(reader, "state")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCountryStateQuery.OnSearchItemLocationState) {
        // Only the state name and its nested object are written here; the caller opens and closes
        // the enclosing object.
        writer.name("state")
        Adapters.obj(LocationAdapter7).accept(writer, customScalarAdapters, value.searchLocationState)
    }
}
