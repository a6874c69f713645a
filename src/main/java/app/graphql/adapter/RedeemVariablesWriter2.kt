/*
 * Writes the VoucherUnitsQuery variables: the four optional ones, redeemed, status, limit and
 * before, each behind its own check, then the two size values unconditionally through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.graphql3.VoucherUnitsQuery
import app.adapter2.KeyScalarAdapter
import app.adapter2.RegionEnumAdapter

public object RedeemVariablesWriter2 {
  public fun writeVariables(
    writer: r4.h_2,
    `value`: VoucherUnitsQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: kotlin.Boolean,
  ) {
    // Optional variables are written only when present.
    if (value.redeemed is n4.y0_2.c_2<*>) {
      writer.p0("redeemed")
      n4.b_2.e(n4.b_2.l).d(writer, customScalarAdapters,
          value.redeemed)
    }

    if (value.status is n4.y0_2.c_2<*>) {
      writer.p0("status")
      // status wraps RegionEnumAdapter in n4.b_2.b before n4.b_2.e, unlike the other optional
      // variables.
      n4.b_2.e(n4.b_2.b(RegionEnumAdapter)).d(writer,
          customScalarAdapters, value.status)
    }

    if (value.limit is n4.y0_2.c_2<*>) {
      writer.p0("limit")
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
    }

    if (value.before is n4.y0_2.c_2<*>) {
      writer.p0("before")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.before)
    }

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoS)

    // The second size is named sizePhotoM, not sizeProfilePhotoM; with only status and limit
    // present, the output runs status, limit, sizeProfilePhotoS, sizePhotoM.
    writer.p0("sizePhotoM")
    KeyScalarAdapter.b(writer, customScalarAdapters, value.sizePhotoM)
  }
}
