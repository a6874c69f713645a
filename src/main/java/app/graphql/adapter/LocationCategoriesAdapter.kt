/*
 * Handles the Data object of LocationCategoriesParentQuery, which holds one field,
 * location_categories. That nested object is read and written by RangeDataAdapter5 through
 * Adapters.obj. resolve scans names with selectName and stores the nested result when index 0
 * matches. After the loop, a missing field goes to CoroutineFailures.fail. accept forwards to
 * writeValue, which writes the key and then delegates the nested object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationCategoriesParentQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object LocationCategoriesAdapter : Resolver<LocationCategoriesParentQuery.Data> {
  /**
   * This key, the string passed to fail and the name written in writeValue are spelled out
   * separately and must stay identical.
   */
  private val LOCATION_CATEGORIES_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("location_categories")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoriesParentQuery.Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): LocationCategoriesParentQuery.Data {
    var locationCategories: LocationCategoriesParentQuery.Location_categories? = null

    while (true) {
      when (reader.selectName(LOCATION_CATEGORIES_FIELD_NAMES)) {
        0 -> locationCategories =
            Adapters.obj(RangeDataAdapter5).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Null means the loop ended without ever matching index 0.
    if (locationCategories == null) {
      CoroutineFailures.fail(reader, "location_categories")
    }
    return LocationCategoriesParentQuery.Data(locationCategories)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationCategoriesParentQuery.Data
  ) {
    writer.name("location_categories")
    Adapters.obj(RangeDataAdapter5).accept(writer, customScalarAdapters,
        value.location_categories)
  }
}
