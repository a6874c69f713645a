package app.feed12

/**
 * Builds LocationSummary from typename plus PlaceFragmentAdapter's fields, both from one object.
 * Write emits them in the same order.
 */
object ContentFragmentAdapter : n4.a_2<LocationSummary> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationSummary {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object
    reader.m()
    val locationFragment = PlaceFragmentAdapter.a(reader, customScalarAdapters)

    return LocationSummary(
      typename = typename ?: n4.f_2.a(reader, "__typename"),
      locationFragment = locationFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationSummary) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    PlaceFragmentAdapter.b(writer, customScalarAdapters, value.locationFragment)
  }

  /**
   * Any index other than 0 from reader.a1 ends the loop.
   */
  private val RESPONSE_NAMES = listOf("__typename")
}
