/*
 * Converts LocationShortWatcherQuery.Location, which combines __typename with a
 * locationShortFragment that SecurityFragmentAdapter2 reads and writes using the same reader or
 * writer.
 */
package app.graphql.adapter

import app.feed12.SecurityFragmentAdapter2
import app.graphql3.LocationShortWatcherQuery

/**
 * An adapter for the [LocationShortWatcherQuery.Location] object.
 */
object TypenameAndLocationShortFragmentAdapter : n4.a_2<LocationShortWatcherQuery.Location> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationShortWatcherQuery.Location {
    var _typename: String? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // reader.m is called after the __typename loop ends and before SecurityFragmentAdapter2 reads.
    // The __typename fallback to n4.f_2.a is evaluated only after the fragment has been read.
    reader.m()
    val locationShortFragment = SecurityFragmentAdapter2.a(reader, customScalarAdapters)

    return LocationShortWatcherQuery.Location(
        __typename = _typename ?: n4.f_2.a(reader,"__typename"),
        locationShortFragment = locationShortFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationShortWatcherQuery.Location) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    SecurityFragmentAdapter2.b(writer, customScalarAdapters, value.locationShortFragment)
  }
}
