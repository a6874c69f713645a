/*
 * Reads and writes the top-level data of a location-category query. Its single optional field,
 * location_category, is handed to FeedResponseAdapter in both directions. No required-field check
 * follows the loop, so an input object without location_category yields
 * LocationCategoryData(locationCategory = null).
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationCategoryAdapter : Resolver<app.graphql3.LocationCategoryQuery.LocationCategoryData> {
   private val RESPONSE_NAMES = listOf("location_category")

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql3.LocationCategoryQuery.LocationCategoryData {
      var locationCategory: app.graphql3.LocationCategoryQuery.LocationCategoryFeed? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            // If the name appears more than once, the later object replaces the earlier one.
            0 -> locationCategory = Adapters.nullable(Adapters.obj(FeedResponseAdapter)).resolve(reader,customScalarAdapters)
            else -> return app.graphql3.LocationCategoryQuery.LocationCategoryData(locationCategory = locationCategory)
         }
      }
   }

   override fun accept(writer: JsonWriter,customScalarAdapters: CustomScalarAdapters,value: app.graphql3.LocationCategoryQuery.LocationCategoryData) {
      writer.name("location_category")
      Adapters.nullable(Adapters.obj(FeedResponseAdapter)).accept(writer,customScalarAdapters,value.locationCategory)
   }
}
