/*
 * Builds VoucherContentFragment.Coordinate from the longitude and latitude fields and writes both
 * back in that order. In both directions, each value goes through the adapter that
 * customScalarAdapters.f returns for that field's own schema type, LongitudeScalarType or
 * LatitudeType.
 */
package app.feed12

import app.schema.LatitudeType
import app.schema.LongitudeScalarType

internal object LocationAdapter3 : n4.a_2<VoucherContentFragment.Coordinate> {
  private val LOCATION_NAMES = listOf("longitude", "latitude")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      VoucherContentFragment.Coordinate {
    var longitude: Double? = null
    var latitude: Double? = null
    while (true) {
      // The result maps to LOCATION_NAMES by position: 0 sets longitude, 1 sets latitude, and
      // anything else ends the loop. Swapping the list entries without swapping the branches would
      // swap the two values, and a repeated index overwrites the earlier value.
      when (reader.a1(LOCATION_NAMES)) {
        0 -> longitude =
            customScalarAdapters.f<Double>(LongitudeScalarType.type)
                .a(reader, customScalarAdapters)
        1 -> latitude =
            customScalarAdapters.f<Double>(LatitudeType.type)
                .a(reader, customScalarAdapters)
        else -> break
      }
    }
    // each missing required field is reported and throws
    if (longitude == null) {
      n4.f_2.a(reader, "longitude")
    }
    if (latitude == null) {
      n4.f_2.a(reader, "latitude")
    }
    return VoucherContentFragment.Coordinate(
        longitude = longitude, latitude = latitude)
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: VoucherContentFragment.Coordinate
  ) {
    writer.p0("longitude")
    customScalarAdapters.f<Double>(LongitudeScalarType.type)
        .b(writer, customScalarAdapters, value.longitude)
    writer.p0("latitude")
    customScalarAdapters.f<Double>(LatitudeType.type)
        .b(writer, customScalarAdapters, value.latitude)
  }
}
