/*
 * Converts the data of SearchLocationByKeywordQuery between JSON and SearchLocationData, whose
 * single required field "search_location" is handled by RangeDataAdapter wrapped in
 * Adapters.nonNull. resolve gathers the field in a loop and then builds the data object, and
 * accept writes the same key back.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchLocationByKeywordQuery
import r4.JsonReader
import r4.JsonWriter

object SearchLocationAdapter: Resolver<SearchLocationByKeywordQuery.SearchLocationData>  {
    private val RESPONSE_NAMES: List<String> = listOf("search_location")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLocationByKeywordQuery.SearchLocationData {
        var searchLocation: SearchLocationByKeywordQuery.SearchLocationResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> searchLocation = Adapters.nonNull(
                    RangeDataAdapter
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The constructor parameter keeps the JSON spelling search_location, while the local is
        // named searchLocation; both hold the same value. A missing key sends "search_location" to
        // CoroutineFailures.fail.
        return SearchLocationByKeywordQuery.SearchLocationData(
            search_location = searchLocation ?: CoroutineFailures.fail(reader, "search_location")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationByKeywordQuery.SearchLocationData) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationByKeywordQuery.SearchLocationData) {
        // Written with the same nonNull(RangeDataAdapter) chain that reads it, so both directions
        // agree on the field's shape.
        writer.name("search_location")
        Adapters.nonNull(
            RangeDataAdapter
        ).accept(writer, customScalarAdapters, value.search_location)
    }
}
