/*
 * Writes the LocationWatcherQuery variables as named entries in a fixed order. locationId goes
 * first through n4.b_2.a, then sizeProfilePhotoS through KeyScalarAdapter.writeValue, each value
 * directly after its p0 name call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.LocationWatcherQuery

internal object LocationSizeVariablesAdapter {
  fun write(
    writer: r4.h_2,
    value: LocationWatcherQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean
  ) {
    writer.p0("locationId")
    n4.b_2.a.b(writer, customScalarAdapters, value.locationId)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
