package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RegionEnumAdapter
import app.graphql3.VoucherUnitsFeedQuery

/**
 * Writes VoucherUnitsFeedQuery's variables. Redeemed, status and limit are written, name and value
 * together, only when they are n4.y0_2.c_2 instances. The two photo sizes are always written
 * through KeyScalarAdapter.
 */
internal object RedeemVariablesWriter {
  fun write(writer: r4.h_2, value: VoucherUnitsFeedQuery, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    // When this check fails, neither the name nor the value of redeemed is emitted, and the same
    // holds for status and limit below.
    if (value.redeemed is n4.y0_2.c_2<*>) {
      writer.p0("redeemed")
      n4.b_2.e(n4.b_2.l).d(writer, customScalarAdapters, value.redeemed)
    }
    if (value.status is n4.y0_2.c_2<*>) {
      writer.p0("status")
      n4.b_2.e(n4.b_2.b(RegionEnumAdapter)).d(writer, customScalarAdapters, value.status)
    }
    if (value.limit is n4.y0_2.c_2<*>) {
      writer.p0("limit")
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
    }

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

  }
}
