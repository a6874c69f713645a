/*
 * Reads and writes LocationFeedWatcherQuery.Location as a "__typename" string plus a location feed
 * fragment that PreviewPhotosAdapter reads from the same JSON object. The fragment is resolved
 * only after the __typename loop has ended and reader.m has been called. The n4.f_2.a fallback for
 * a missing typename is applied after that resolve. Writing emits __typename, then passes the
 * fragment to PreviewPhotosAdapter.write with no p0 name.
 */
package app.graphql.adapter

import app.feed12.PreviewPhotosAdapter
import app.graphql3.LocationFeedWatcherQuery

internal object TypenameOwnerAdapter : n4.a_2<LocationFeedWatcherQuery.Location> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      LocationFeedWatcherQuery.Location {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object
    reader.m()
    val fragment = PreviewPhotosAdapter.resolve(reader, customScalarAdapters)
    return LocationFeedWatcherQuery.Location(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      locationFeedFragment = fragment,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: LocationFeedWatcherQuery.Location
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PreviewPhotosAdapter.write(writer, customScalarAdapters, value.locationFeedFragment)
  }
}
