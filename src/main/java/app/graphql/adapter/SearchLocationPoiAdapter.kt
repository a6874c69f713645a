/*
 * Converts SearchLocationPoiQuery.Data to and from JSON with two fields: a required
 * search_location_poi object handled by RangeAdapter54 and an optional location object handled by
 * TypenameAndSizeAdapter. resolve reads them by name in any order, and write emits them in list
 * order using the same wrapped adapters.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchLocationPoiQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchLocationPoiAdapter : Resolver<SearchLocationPoiQuery.Data> {
    private val fieldNames = listOf("search_location_poi", "location")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationPoiQuery.Data) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLocationPoiQuery.Data {
        var search_location_poi: SearchLocationPoiQuery.Search_location_poi? = null
        var location: SearchLocationPoiQuery.Location1? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> search_location_poi = Adapters.nonNull(RangeAdapter54, false).resolve(reader, customScalarAdapters)
                // location is wrapped by Adapters.nullable, so it stays null when its key is
                // absent and no failure is raised for it.
                1 -> location = Adapters.nullable(Adapters.adapterOf(TypenameAndSizeAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only search_location_poi is required. For input containing just location,
        // CoroutineFailures.fail is called with "search_location_poi".
        return SearchLocationPoiQuery.Data(
            search_location_poi = search_location_poi ?: CoroutineFailures.fail(reader, "search_location_poi"),
            location = location
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationPoiQuery.Data) {
        writer.name("search_location_poi")
        Adapters.nonNull(RangeAdapter54, false).accept(writer, customScalarAdapters, value.search_location_poi)
        writer.name("location")
        Adapters.nullable(Adapters.adapterOf(TypenameAndSizeAdapter, true)).accept(writer, customScalarAdapters, value.location)
    }
}
