/*
 * Reads and writes the location branch of a feed item. The outer adapter finds the "location" key
 * and hands its object to the inner LocationAdapter. LocationAdapter takes __typename and passes
 * the same reader on to PreviewPhotosAdapter for the fragment. Writing mirrors this: the outer
 * adapter writes the key, the inner one writes __typename, and PreviewPhotosAdapter then adds the
 * fragment fields.
 */
package app.feed12

/**
 * The FeedItemLocation branch of a feed item: one required "location" object, read as its
 * __typename plus the LocationFeedFragment that PreviewPhotosAdapter reads from the same object.
 */
object FeedItemLocationAdapter : n4.a_2<FeedQueryData.OnFeedItemLocation> {
  private val RESPONSE_NAMES = listOf("location")
  private val LOCATION_NAMES = listOf("__typename")

  /**
   * Private reader for the nested location object. The outer methods reach it only through
   * n4.b_2.c with true, on both the read side and the write side.
   */
  private val LocationAdapter = object : n4.a_2<FeedQueryData.Location> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.Location {
      var __typename: String? = null
      while (true) when (reader.a1(LOCATION_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
      reader.m()
      val locationFeedFragment = PreviewPhotosAdapter.a(reader, customScalarAdapters)
      // A null __typename is replaced by the result of n4.g_2.a for that field name, and the outer
      // reader treats a missing location the same way.
      return FeedQueryData.Location(__typename ?: n4.g_2.a(reader, "__typename"), locationFeedFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.Location) {
      writer.p0("__typename")
      n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
      PreviewPhotosAdapter.write(writer, customScalarAdapters, value.locationFeedFragment)
    }
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.OnFeedItemLocation {
    var location: FeedQueryData.Location? = null
    while (true) when (reader.a1(RESPONSE_NAMES)) {
      0 -> location = n4.b_2.c(LocationAdapter, true).a(reader, customScalarAdapters)
      else -> break
    }
    return FeedQueryData.OnFeedItemLocation(location ?: n4.g_2.a(reader, "location"))
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.OnFeedItemLocation) {
    writer.p0("location")
    n4.b_2.c(LocationAdapter, true).b(writer, customScalarAdapters, value.location)
  }

  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.OnFeedItemLocation) =
      b(writer, customScalarAdapters, value)
}
