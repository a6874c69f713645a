/*
 * Reads and writes LocationCategoriesParentQuery.Data1, which pairs a __typename string with a
 * location category fragment parsed from the same JSON object. resolve first scans the object for
 * __typename, then rewinds the reader and lets IdNameSlugAdapter read the fragment from the start
 * of that object. writeValue writes __typename and then has IdNameSlugAdapter.toJson add the
 * fragment's fields next to it.
 */
package app.graphql.adapter

import app.feed12.IdNameSlugAdapter
import app.graphql3.LocationCategoriesParentQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameLwAdapter : Resolver<LocationCategoriesParentQuery.Data1> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationCategoriesParentQuery.Data1
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationCategoriesParentQuery.Data1 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Begin inline fragment
    reader.rewind()
    // The rewind above is needed because the typename loop has already consumed this object, and
    // IdNameSlugAdapter must read its keys again from the start.
    val locationCategoryFragment = IdNameSlugAdapter.resolve(reader, customScalarAdapters)
    // End inline fragment
    if (typename == null) {
      fail(reader, "__typename")
    }
    return LocationCategoriesParentQuery.Data1(
      __typename = typename!!,
      locationCategoryFragment = locationCategoryFragment
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationCategoriesParentQuery.Data1
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    IdNameSlugAdapter.toJson(writer, customScalarAdapters,
        value.locationCategoryFragment)
  }
}
