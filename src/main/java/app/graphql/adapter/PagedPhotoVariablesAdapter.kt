/*
 * Writes the variables of a BookmarkLocationsQuery. beforeId and limit are written only under a
 * condition, while the two photo sizes are written every time.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.BookmarkLocationsQuery

object PagedPhotoVariablesAdapter {
  fun write(
    writer: r4.h_2,
    value: BookmarkLocationsQuery,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean,
  ) {
    // When beforeId is not an n4.y0_2.c_2, neither the name nor a value is written, so the key is
    // absent from the output.
    if (value.beforeId is n4.y0_2.c_2<*>) {
      writer.p0("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
    }

    if (value.limit is n4.y0_2.c_2<*>) {
      writer.p0("limit")
      // limit uses n4.b_2.k where beforeId uses n4.b_2.i, and both are wrapped by n4.b_2.e.
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
    }

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
