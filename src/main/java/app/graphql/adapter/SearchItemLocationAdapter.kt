/*
 * Dispatches search items of SearchLocationPoiQuery on their __typename. resolve reads the type
 * name first, then chooses NodeAdapter or SearchItemLocationPoiAdapter to parse the rest, passing
 * the name along. accept picks the writer by the Kotlin type of the value.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchLocationPoiQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object SearchItemLocationAdapter : Resolver<SearchLocationPoiQuery.SearchItem> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SearchLocationPoiQuery.SearchItem {
        // The type name is read before any field so the branch is known; it is then handed on to
        // the chosen reader.
        val typename = reader.readTypename()
        // Only "SearchItemLocationPOI" goes to NodeAdapter; any other name, for example
        // "SearchItemOther", goes to SearchItemLocationPoiAdapter.
        return when (typename) {
            "SearchItemLocationPOI" -> NodeAdapter.readNode(reader, customScalarAdapters, typename = typename)
            else -> SearchItemLocationPoiAdapter.readWithTypename(reader, customScalarAdapters, typename = typename)
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: SearchLocationPoiQuery.SearchItem) {
        // This when is a statement, so a value that is neither of the listed types writes nothing.
        when(value) {
            is SearchLocationPoiQuery.SearchItemLocationPOIData -> NodeAdapter.writeNode(writer, customScalarAdapters, value)
            is SearchLocationPoiQuery.OtherData -> SearchItemLocationPoiAdapter.writeWithTypename(writer, customScalarAdapters, value)
        }
    }

}
