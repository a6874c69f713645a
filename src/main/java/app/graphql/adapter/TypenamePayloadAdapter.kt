/*
 * Builds LocationCategoriesQuery.Data1 from __typename plus a category fragment that
 * IdNameSlugAdapter reads from the same JSON object. resolve first scans for __typename, rewinds,
 * and then hands the whole object to the fragment adapter. encode writes __typename and then lets
 * IdNameSlugAdapter append the fragment's fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.IdNameSlugAdapter
import app.graphql3.LocationCategoriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenamePayloadAdapter : Resolver<LocationCategoriesQuery.Data1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationCategoriesQuery.Data1 {
    var typename: String? = null
    // The loop ends at the first selectName result that is not index 0, the only listed name.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    // Rewinding lets IdNameSlugAdapter read this object from its first field, including any fields
    // the typename pass went past.
    reader.rewind()
    val locationCategoryFragment = IdNameSlugAdapter.resolve(reader, customScalarAdapters)
    // The presence check runs after the fragment read, so a missing __typename is reported only
    // after IdNameSlugAdapter has parsed the object.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return LocationCategoriesQuery.Data1(
      typename,
      locationCategoryFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoriesQuery.Data1) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoriesQuery.Data1) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    IdNameSlugAdapter.toJson(writer, customScalarAdapters, value.locationCategoryFragment)
  }
}
