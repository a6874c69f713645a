/*
 * Writes the five UserAccountWithCoverWatcherQuery variables, each unconditionally and always in
 * the same order: userId through n4.b_2.a, then the profile photo sizes S and M and the cover
 * sizes S and M through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.graphql3.UserAccountWithCoverWatcherQuery
import app.adapter2.KeyScalarAdapter

object ProfilePhotoVariablesWriter2 {
  fun writeVariables(
    writer: r4.h_2,
    `value`: UserAccountWithCoverWatcherQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: kotlin.Boolean,
  ) {
    writer.p0("userId")
    n4.b_2.a.b(writer, customScalarAdapters, value.userId)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.p0("sizeProfileCoverS")
    KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfileCoverS)

    writer.p0("sizeProfileCoverM")
    KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfileCoverM)
  }
}
