/*
 * Writes the LocationVouchersQuery variables as named values: locationId, then before only when it
 * is an n4.y0_2.c_2, then limit and two photo sizes through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.graphql3.LocationVouchersQuery
import app.adapter2.KeyScalarAdapter

object ListingVariablesAdapter {
  fun write(
    writer: r4.h_2,
    `value`: LocationVouchersQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    writer.p0("locationId")
    n4.b_2.a.b(writer, customScalarAdapters, `value`.locationId)
    // When before has any other form its key is skipped. Every other key here is always written,
    // so this check alone decides how many entries appear.
    if (`value`.before is n4.y0_2.c_2<*>) {
      writer.p0("before")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters,
          `value`.before)
    }
    writer.p0("limit")
    n4.b_2.b.b(writer, customScalarAdapters, `value`.limit)
    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizePhotoM)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfilePhotoS)
  }
}
