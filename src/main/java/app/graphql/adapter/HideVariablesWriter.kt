/*
 * Writes HideUserSaveMutation's variables in a fixed order, each after writer.p0 with its name:
 * hide through a wrapped TargetInputAdapter, then both profile photo sizes through
 * KeyScalarAdapter. The withDefaults flag is never read.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.TargetInputAdapter
import app.graphql3.HideUserSaveMutation

internal object HideVariablesWriter {
  fun write(writer: r4.h_2, value: HideUserSaveMutation, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    writer.p0("hide")
    n4.b_2.d(TargetInputAdapter).b(writer, customScalarAdapters, value.hide)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

  }
}
