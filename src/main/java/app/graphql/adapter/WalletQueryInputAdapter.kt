/*
 * Writes the variables of a PaymentsHistoryQuery in a fixed order: wallet, paymentPayForInput,
 * beforeId, limit and three size keys. Only beforeId has a presence check and is left out when it
 * is not an n4.y0_2.c_2; the rest are always written.
 */
package app.graphql.adapter

import app.adapter2.ForInputAdapter
import app.adapter2.KeyScalarAdapter
import app.graphql3.PaymentsHistoryQuery

object WalletQueryInputAdapter {
  fun write(
    writer: r4.h_2,
    value: PaymentsHistoryQuery,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
    with(writer) {
      p0("wallet")
      n4.b_2.a.b(this, customScalarAdapters, value.wallet)
      p0("paymentPayForInput")
      n4.b_2.d(ForInputAdapter, false, 1, null).b(this, customScalarAdapters, value.paymentPayForInput)
      if (value.beforeId is n4.y0_2.c_2<*>) {
        p0("beforeId")
        n4.b_2.e(n4.b_2.i).d(this, customScalarAdapters, value.beforeId)
      }
      p0("limit")
      // limit is written with n4.b_2.b directly, without the n4.b_2.e wrapper that the optional
      // beforeId uses.
      n4.b_2.b.b(this, customScalarAdapters, value.limit)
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
      p0("sizePhotoM")
      KeyScalarAdapter.writeValue(
        this,
        customScalarAdapters,
        value.sizePhotoM
      )
    }
  }
}
