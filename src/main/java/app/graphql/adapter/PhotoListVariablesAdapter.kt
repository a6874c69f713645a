/*
 * Writes the LocationReviewsQuery variables: locationId, an optional beforeId, limit, and the
 * photo sizes sizeProfilePhotoS and sizePhotoM. Both sizes go through KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.LocationReviewsQuery

internal object PhotoListVariablesAdapter {
  fun write(
    writer: r4.h_2,
    value: LocationReviewsQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean
  ) {
    writer.p0("locationId")
    n4.b_2.a.b(writer, customScalarAdapters, value.locationId)
    // beforeId's name and value are written only when it is an n4.y0_2.c_2 instance. In any other
    // case the entry is left out completely.
    if (value.beforeId is n4.y0_2.c_2<*>) {
      writer.p0("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters,
          value.beforeId)
    }
    writer.p0("limit")
    n4.b_2.b.b(writer, customScalarAdapters, value.limit)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
