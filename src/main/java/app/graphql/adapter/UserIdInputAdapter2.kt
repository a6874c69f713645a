/*
 * Writes the diamond purchases query variables. userId is always written, while beforeId and limit
 * are written only when each is an n4.y0_2.c_2 instance, so absent ones produce no key.
 */
package app.graphql.adapter

import app.graphql3.DiamondPurchasesQuery

internal object UserIdInputAdapter2 {
  fun writeInput(
    writer: r4.h_2,
    `value`: DiamondPurchasesQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    writer.p0("userId")
    // userId has no presence check and goes through n4.b_2.a, the same adapter the wrappers use
    // for __typename.
    n4.b_2.a.b(writer, customScalarAdapters, value.userId)
    if (value.beforeId is n4.y0_2.c_2<*>) {
      writer.p0("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters,
          value.beforeId)
    }
    if (value.limit is n4.y0_2.c_2<*>) {
      writer.p0("limit")
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters,
          value.limit)
    }
  }
}
