/*
 * Top-level Data adapter for LocationCategoriesQuery. Its only field, location_categories, is read
 * and written through RangeAdapter46 wrapped by adapterOf.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.adapterOf
import app.coroutine.context.fail
import app.graphql3.LocationCategoriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LocationCategoriesAdapter2 : Resolver<LocationCategoriesQuery.Data> {
  private val FIELD_NAMES = listOf("location_categories")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationCategoriesQuery.Data {
    var locationCategories: LocationCategoriesQuery.Location_categories? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // RangeAdapter46 parses the whole nested object and consumes the location_categories value
        // before the loop asks for the next name.
        0 -> locationCategories = adapterOf(RangeAdapter46).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // location_categories is required, so a response without it goes to fail with that key name.
    if (locationCategories == null) fail(reader, "location_categories")

    return LocationCategoriesQuery.Data(
      location_categories = locationCategories
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoriesQuery.Data) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoriesQuery.Data) {
    // Output uses the same snake_case key that FIELD_NAMES matches when reading.
    writer.name("location_categories")
    adapterOf(RangeAdapter46).write(writer, customScalarAdapters, value.location_categories)
  }
}
