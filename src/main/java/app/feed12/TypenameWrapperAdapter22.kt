/*
 * Adapter for a search result's location. a collects __typename, calls reader.m(), and then builds
 * the location fragment with PlaceFragmentAdapter from the same reader. write outputs __typename
 * and passes the fragment to PlaceFragmentAdapter. The override b only forwards to write.
 */
package app.feed12

object TypenameWrapperAdapter22 : n4.a_2<SearchLocationItem.Location> {

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2, 
    value: SearchLocationItem.Location
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchLocationItem.Location {
    var typename: String? = null
    while (true) {
      // Only index 0 of RESPONSE_NAMES is stored; the location fragment is read after the loop.
      val type = reader.a1(RESPONSE_NAMES)
      if (type == 0) {
        typename = n4.b_2.a.a(reader, customScalarAdapters) as String
      } else {
        break
      }
    }
    // rewind so the fragment adapter reads the same object again
    reader.m()
    val locationFragment = PlaceFragmentAdapter.a(reader, customScalarAdapters)
    // Runs after PlaceFragmentAdapter returns, so a missing __typename is passed to n4.f_2.a only
    // once the fragment is read.
    if (typename == null) n4.f_2.a(reader, "__typename")
    return SearchLocationItem.Location(typename, locationFragment)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2, 
    value: SearchLocationItem.Location
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PlaceFragmentAdapter.writeValue(writer, customScalarAdapters, value.locationFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
