/*
 * Writes the variables of a SearchPreviewQuery: keyword first, then the two profile photo sizes,
 * with each name followed by its value.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.SearchPreviewQuery

object KeywordVariablesAdapter {
  fun write(
    writer: r4.h_2,
    value: SearchPreviewQuery,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean,
  ) {
    writer.p0("keyword")
    n4.b_2.a.b(writer, customScalarAdapters, value.keyword)

    writer.p0("sizeProfilePhotoS")
    // Both sizes go through KeyScalarAdapter.writeValue, and only keyword uses an n4.b_2 adapter.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
