/*
 * Builds and writes SearchLocationPoiQuery.OtherData for an item whose __typename may or may not
 * match SearchItemLocationPOI. The caller passes a typename in; the field loop may replace it and
 * also collects the required id. Only a matching type triggers a rewind and a second parse of the
 * same object by StatLocationAdapter. Writing emits __typename and id, and adds the fragment's
 * fields only when the fragment exists.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.SearchLocationPoiQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemLocationPoiAdapter {

    private val RESPONSE_NAMES = listOf("__typename", "id")

    fun readWithTypename(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String
    ): SearchLocationPoiQuery.OtherData {
        var onSearchItemLocationPOI: SearchLocationPoiQuery.OnSearchItemLocationPOI? = null
        var typename = typename
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(typename) { "__typename was not found" }

        // typeMatches checks typename against the compiled SearchItemLocationPOI condition using
        // the objectTypes and groupTypes held by customScalarAdapters; when it does not match,
        // onSearchItemLocationPOI stays null and no rewind happens.
        if (TypeConditions.compiledType("SearchItemLocationPOI").typeMatches(customScalarAdapters.objectTypes, typename, customScalarAdapters.groupTypes, null)) {
            reader.rewind()
            onSearchItemLocationPOI = StatLocationAdapter.resolve(reader, customScalarAdapters)
        }

        // id is checked only after the optional fragment parse, so a missing id fails once any
        // StatLocationAdapter read is done.
        require(id != null) { fail(reader, "id") }
        return SearchLocationPoiQuery.OtherData(
                __typename = typename,
                id = id,
                onSearchItemLocationPOI = onSearchItemLocationPOI
        )
    }

    fun writeWithTypename(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SearchLocationPoiQuery.OtherData
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        value.onSearchItemLocationPOI?.let { StatLocationAdapter.writeValue(writer, customScalarAdapters, it) }
    }
}
