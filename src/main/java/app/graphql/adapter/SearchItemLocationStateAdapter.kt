/*
 * Builds and writes SearchCountryStateQuery.OtherData from a typename supplied by the caller,
 * which the field loop may overwrite. When the typename matches the SearchItemLocationState
 * condition, the object is rewound and reparsed by StateDataAdapter into
 * onSearchItemLocationState; otherwise that property stays null. No field other than __typename is
 * needed.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.SearchCountryStateQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemLocationStateAdapter {

    private val RESPONSE_NAMES = listOf("__typename")

    fun readWithTypename(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String
    ): SearchCountryStateQuery.OtherData {
        var typename = typename
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(typename) { "__typename was not found" }

        var onSearchItemLocationState: SearchCountryStateQuery.OnSearchItemLocationState? = null

        // The match uses the objectTypes and groupTypes stored in customScalarAdapters, so whether
        // a given typename matches depends on what those hold.
        if (TypeConditions.compiledType("SearchItemLocationState").typeMatches(customScalarAdapters.objectTypes, typename, customScalarAdapters.groupTypes, null)) {
            reader.rewind()
            onSearchItemLocationState = StateDataAdapter.resolve(reader, customScalarAdapters)
        }

        return SearchCountryStateQuery.OtherData(
                __typename = typename,
                onSearchItemLocationState = onSearchItemLocationState
        )
    }

    fun writeWithTypename(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SearchCountryStateQuery.OtherData
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // For an item without the fragment, only __typename is written; a present fragment adds
        // its fields through StateDataAdapter.toJson.
        value.onSearchItemLocationState?.let { StateDataAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
