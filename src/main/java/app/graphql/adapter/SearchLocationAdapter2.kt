/*
 * Converts the top-level data of SearchLocationNearByQuery between JSON and objects. Its one
 * field, search_location, is required and is read and written through RangeAdapter27.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchLocationNearByQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchLocationAdapter2 : Resolver<SearchLocationNearByQuery.Data> {
  val RESPONSE_NAMES = listOf("search_location")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchLocationNearByQuery.Data {
    var searchLocation: SearchLocationNearByQuery.Search_location? = null
    while (true) {
      // Only search_location is recognised; any other selectName result ends the loop. A repeated
      // key replaces the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> searchLocation = Adapters.obj(RangeAdapter27, false).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If search_location never appeared, the fail call runs, so Data is never built without it.
    return SearchLocationNearByQuery.Data(
      search_location = searchLocation ?: CoroutineFailures.fail(reader, "search_location")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      SearchLocationNearByQuery.Data) {
    writer.name("search_location")
    Adapters.obj(RangeAdapter27, false).accept(writer, customScalarAdapters, value.search_location)
  }
}
