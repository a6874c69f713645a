/*
 * Maps the top-level data of a location-review query to and from JSON. The only field, location,
 * is delegated to ReviewAdapter, and since nothing checks it after the loop, a response without
 * location gives Data(location = null). Both directions wrap ReviewAdapter the same way, nullable
 * around obj, so a value written by accept has the shape resolve reads.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationWrapperAdapter3 : Resolver<app.graphql3.LocationReviewQuery.Data> {
   private val RESPONSE_NAMES = listOf("location")

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql3.LocationReviewQuery.Data {
      var location: app.graphql3.LocationReviewQuery.Location? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> location = Adapters.nullable(Adapters.obj(ReviewAdapter)).resolve(reader,customScalarAdapters)
            else -> return app.graphql3.LocationReviewQuery.Data(location = location)
         }
      }
   }

   override fun accept(writer: JsonWriter,customScalarAdapters: CustomScalarAdapters,value: app.graphql3.LocationReviewQuery.Data) {
      writer.name("location")
      Adapters.nullable(Adapters.obj(ReviewAdapter)).accept(writer,customScalarAdapters,value.location)
   }
}
