/*
 * Reads and writes Activity2.Location: a __typename read from the object, plus a location
 * fragment. PlaceFragmentAdapter reads that fragment from the same object after reader.m resets
 * the reader to the first name.
 */
package app.feed12

internal object TypenameFragmentAdapter24 : n4.a_2<Activity2.Location> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.Location {
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reset the reader to start at the first name of the object
    reader.m()
    val _PlaceFragment = PlaceFragmentAdapter.a(reader, customScalarAdapters)

    // This check comes after the fragment is read, so PlaceFragmentAdapter runs even when
    // __typename is absent.
    if (__typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return Activity2.Location(
      __typename = __typename,
      locationFragment = _PlaceFragment,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.Location) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PlaceFragmentAdapter.b(writer, customScalarAdapters, value.locationFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
