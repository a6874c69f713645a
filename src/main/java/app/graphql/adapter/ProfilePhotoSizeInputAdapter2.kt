/*
 * Writes the four profile photo and cover size variables of CurrentUserQuery, each under its own
 * key through KeyScalarAdapter. All four keys are written in a fixed order with no presence check,
 * so every call emits all of them.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserQuery
import app.adapter2.KeyScalarAdapter

internal object ProfilePhotoSizeInputAdapter2 {
  fun writeInput(
    writer: r4.h_2,
    `value`: CurrentUserQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.p0("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
    writer.p0("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
  }
}
