/*
 * Converts the data object of LocationFeedWatcherQuery, whose only key, "location", is read and
 * written through TypenameOwnerAdapter wrapped as a nullable object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationFeedWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LocationAdapter4 : Resolver<LocationFeedWatcherQuery.Data> {
  private val locationKeys = listOf("location")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationFeedWatcherQuery.Data {
    var location: LocationFeedWatcherQuery.Location? = null

    while (true) {
      when (reader.selectName(locationKeys)) {
        // No check follows the loop, so a missing or null location yields Data with a null
        // location. accept uses the identical adapter chain, so a written value reads back through
        // the same path.
        0 -> location = Adapters.nullable(Adapters.obj(TypenameOwnerAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return LocationFeedWatcherQuery.Data(location)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, locationFeedWatcherQuery: LocationFeedWatcherQuery.Data) {
    writer.name("location")
    Adapters.nullable(Adapters.obj(TypenameOwnerAdapter, true)).accept(writer, customScalarAdapters, locationFeedWatcherQuery.location)
  }
}
