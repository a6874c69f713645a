package app.feed12

/**
 * Builds Activity2.Location1 from __typename plus PlaceFragmentAdapter's fields, both from one object.
 * Write emits them in the same order.
 */
object ContentFragmentAdapter : n4.a_2<Activity2.Location1> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.Location1 {
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object
    reader.m()
    val locationFragment = PlaceFragmentAdapter.a(reader, customScalarAdapters)

    return Activity2.Location1(
      __typename = __typename ?: n4.f_2.a(reader, "__typename"),
      locationFragment = locationFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.Location1) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PlaceFragmentAdapter.b(writer, customScalarAdapters, value.locationFragment)
  }

  /**
   * Any index other than 0 from reader.a1 ends the loop.
   */
  private val RESPONSE_NAMES = listOf("__typename")
}
