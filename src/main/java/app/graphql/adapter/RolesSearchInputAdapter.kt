/*
 * Writes the variables of the page admins query. roles and beforeId are written only when they are
 * n4.y0_2.c_2 instances, and otherwise their keys are left out. limit and the two photo sizes are
 * always written.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserPageAdminsQuery
import app.adapter2.KeyScalarAdapter
import app.adapter2.ScalarValueAdapterSeven

internal object RolesSearchInputAdapter {
  fun writeInput(
    writer: r4.h_2,
    `value`: CurrentUserPageAdminsQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    if (value.roles is n4.y0_2.c_2<*>) {
      writer.p0("roles")
      // roles is written through ScalarValueAdapterSeven wrapped by n4.b_2.a, n4.b_2.b and
      // n4.b_2.e, then passed to d.
      n4.b_2.e(n4.b_2.b(n4.b_2.a(ScalarValueAdapterSeven))).d(writer,
          customScalarAdapters, value.roles)
    }
    if (value.beforeId is n4.y0_2.c_2<*>) {
      writer.p0("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters,
          value.beforeId)
    }
    writer.p0("limit")
    // limit has no presence check and goes through n4.b_2.b directly.
    n4.b_2.b.b(writer, customScalarAdapters, value.limit)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
