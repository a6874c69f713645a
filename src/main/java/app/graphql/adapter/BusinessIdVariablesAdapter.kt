/*
 * Writes the variables of a CurrentUserAcceptBusinessMutation, businessId then sizeProfilePhotoS,
 * each one preceded by its name.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CurrentUserAcceptBusinessMutation

object BusinessIdVariablesAdapter {
  fun write(
    writer: r4.h_2,
    value: CurrentUserAcceptBusinessMutation,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean,
  ) {
    writer.p0("businessId")
    n4.b_2.a.b(writer, customScalarAdapters, value.businessId)

    writer.p0("sizeProfilePhotoS")
    // The photo size goes through KeyScalarAdapter.writeValue rather than an n4.b_2 adapter.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
