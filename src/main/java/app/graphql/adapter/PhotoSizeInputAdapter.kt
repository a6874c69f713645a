/*
 * Writes the variables of PaymentCheckMutation as four named fields in a fixed order. txnId comes
 * first, and the three photo size values follow, each written by KeyScalarAdapter.writeValue. This
 * object has no read side.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PaymentCheckMutation

internal object PhotoSizeInputAdapter {
  fun write(
    writer: r4.h_2,
    value: PaymentCheckMutation,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
    writer.p0("txnId")
    n4.b_2.a.b(writer, customScalarAdapters, value.txnId)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
