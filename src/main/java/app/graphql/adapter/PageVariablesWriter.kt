/*
 * Writes the HomeMenusQuery variables in a fixed order: the optional beforeId and limit, then the
 * two profile photo sizes.
 */
package app.graphql.adapter

import app.graphql3.HomeMenusQuery
import app.adapter2.KeyScalarAdapter

public object PageVariablesWriter {
  public fun writeVariables(
    writer: r4.h_2,
    `value`: HomeMenusQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: kotlin.Boolean,
  ) {
    // Optional variables are written only when present.
    if (value.beforeId is n4.y0_2.c_2<*>) {
      writer.p0("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
    }

    if (value.limit is n4.y0_2.c_2<*>) {
      writer.p0("limit")
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
    }

    // Both sizes are written whatever the optional values hold; with beforeId absent and limit
    // set, the output is limit, sizeProfilePhotoS, sizeProfilePhotoM.
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
