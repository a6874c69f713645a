/*
 * Writes the save-categories mutation's five variables in a fixed order: first categories through
 * nested n4.b_2 adapters, then four size values through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CurrentPageSaveCategoriesMutation

object CategoriesVariablesAdapter {
  fun writeVariables(
    writer: r4.h_2,
    value: CurrentPageSaveCategoriesMutation,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    // Each key is written just before its value, so moving one pair apart would put a value under
    // the wrong key.
    writer.p0("categories")
    n4.b_2.a(n4.b_2.a).d(writer, customScalarAdapters, value.categories)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.p0("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
    writer.p0("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
  }
}
