/*
 * Serializes the PageAdminInvitationQuery variables in a fixed order: beforeId only when it is an
 * n4.y0_2.c_2 instance, then limit and two profile photo sizes through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.graphql3.PageAdminInvitationQuery
import app.adapter2.KeyScalarAdapter

object CommentsPageVariablesAdapter {
  fun write(
    writer: r4.h_2,
    `value`: PageAdminInvitationQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    // Any other form of beforeId leaves out the key entirely rather than writing a null value.
    if (`value`.beforeId is n4.y0_2.c_2<*>) {
      writer.p0("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters,
          `value`.beforeId)
    }
    writer.p0("limit")
    n4.b_2.b.b(writer, customScalarAdapters, `value`.limit)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfilePhotoM)
  }
}
