/*
 * Writes the variables of a BanAccountSaveMutation: banAccountInput through TargetActionAdapter
 * wrapped by n4.b_2.d, then sizeProfilePhotoS and sizeProfilePhotoM through KeyScalarAdapter. No
 * field has a presence check, so all three names are written every time.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.TargetActionAdapter
import app.graphql3.BanAccountSaveMutation

object BanAccountInputAdapter {
  fun write(
    writer: r4.h_2,
    value: BanAccountSaveMutation,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
    with(writer) {
      p0("banAccountInput")
      n4.b_2.d(TargetActionAdapter, false, 1, null).b(this, customScalarAdapters, value.banAccountInput)
      p0("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(
        this,
        customScalarAdapters,
        value.sizeProfilePhotoS
      )
      p0("sizeProfilePhotoM")
      KeyScalarAdapter.writeValue(
        this,
        customScalarAdapters,
        value.sizeProfilePhotoM
      )
    }
  }
}
