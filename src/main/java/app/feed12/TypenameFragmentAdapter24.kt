package app.feed12

internal object TypenameFragmentAdapter24 : n4.a_2<NotificationLocation> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationLocation {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reset the reader to start at the first name of the object
    reader.m()
    // PlaceFragmentAdapter reads from the rewound reader, so it sees the whole object. It runs
    // before the typename check below.
    val _PlaceFragment = PlaceFragmentAdapter.a(reader, customScalarAdapters)

    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return NotificationLocation(
      typename = typename,
      locationFragment = _PlaceFragment,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationLocation) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment's fields are written straight after typename, with no key of their own.
    PlaceFragmentAdapter.b(writer, customScalarAdapters, value.locationFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
