/*
 * Reads and writes LocationFeedFragment.PreviewPhotos, whose single key range goes through
 * DataListAdapter9 wrapped in n4.b_2.c on both sides. a passes range to n4.f_2.a if no value was
 * assigned.
 */
package app.feed12

object RangeDataAdapter : n4.a_2<LocationFeedFragment.PreviewPhotos> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationFeedFragment.PreviewPhotos {
    var range: LocationFeedFragment.Range? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.c(DataListAdapter9).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (range == null) {
      n4.f_2.a(reader, "range")
    }
    return LocationFeedFragment.PreviewPhotos(range)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationFeedFragment.PreviewPhotos) {
    writer.p0("range")
    n4.b_2.c(DataListAdapter9).b(writer, customScalarAdapters, value.range)
  }
}
