/*
 * Reads and writes the top-level data of a location-short watcher query, whose one field,
 * location, is delegated to TypenameAndLocationShortFragmentAdapter. A response missing location
 * resolves to Data(location = null), since no check follows the loop.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableLocationAdapter : Resolver<app.graphql3.LocationShortWatcherQuery.Data> {
   private val RESPONSE_NAMES = listOf("location")

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql3.LocationShortWatcherQuery.Data {
      var location: app.graphql3.LocationShortWatcherQuery.Location? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            // The extra true given to obj is repeated in accept, so both directions build the
            // nested adapter the same way; change the two together.
            0 -> location = Adapters.nullable(Adapters.obj(TypenameAndLocationShortFragmentAdapter, true)).resolve(reader,customScalarAdapters)
            else -> return app.graphql3.LocationShortWatcherQuery.Data(location = location)
         }
      }
   }

   override fun accept(writer: JsonWriter,customScalarAdapters: CustomScalarAdapters,value: app.graphql3.LocationShortWatcherQuery.Data) {
      writer.name("location")
      Adapters.nullable(Adapters.obj(TypenameAndLocationShortFragmentAdapter, true)).accept(writer,customScalarAdapters,value.location)
   }
}
