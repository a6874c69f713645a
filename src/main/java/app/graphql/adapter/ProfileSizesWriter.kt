/*
 * Writes four size values of a CurrentPageDeleteMutation, in this order: profile photo S, photo M,
 * cover S and cover M. Each is written under its own name and passed to KeyScalarAdapter.accept,
 * so reordering the calls reorders the output.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CurrentPageDeleteMutation

object ProfileSizesWriter {
  fun writeProfileSizes(
      writer: r4.h_2,
      value: CurrentPageDeleteMutation,
      customScalarAdapters: n4.a0_2,
      withDefaults: Boolean
  ) {
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.p0("sizeProfileCoverS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverS)
    writer.p0("sizeProfileCoverM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverM)
  }
}
