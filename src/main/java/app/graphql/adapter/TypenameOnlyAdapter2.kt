package app.graphql.adapter

import app.feed12.PlaceFragmentAdapter
import app.graphql3.RecentLocationsQuery

private val TYPENAME_FIELD_NAMES = listOf("__typename")

/**
 * Reads the `__typename` field, then the fragment fields of the same object.
 */
object TypenameOnlyAdapter2 : n4.a_2<RecentLocationsQuery.Data1> {
  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
  ): RecentLocationsQuery.Data1 {
    // First, read the `__typename` field.
    var typename: String? = null
    // Stops at the first field other than `__typename`, so typename is only found when it leads
    // the object.
    while (reader.a1(TYPENAME_FIELD_NAMES) == 0) {
      typename = n4.b_2.a.a(reader, customScalarAdapters)
    }
    // Then, read the element fields from the start of the object.
    reader.m()
    // The reader was rewound just before this, so the fragment adapter starts from the first field
    // of the object.
    val locationFragment = PlaceFragmentAdapter.resolve(reader, customScalarAdapters)
    // Without `__typename`, n4.f_2.a is called with that field name instead of storing null.
    return RecentLocationsQuery.Data1(
      locationFragment = locationFragment,
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: RecentLocationsQuery.Data1,
  ) {
    // Re-emit the `__typename` field.
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // Re-emit the instance properties.
    PlaceFragmentAdapter.writeValue(writer, customScalarAdapters, value.locationFragment)
  }
}
