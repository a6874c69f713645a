/*
 * Writes the variables of a QuestionWatcherQuery in a fixed order: id first, then three photo
 * sizes, with each name written just before its value.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.QuestionWatcherQuery

object PostPhotoVariablesAdapter {
  fun write(
    writer: r4.h_2,
    value: QuestionWatcherQuery,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.p0("sizePostTeaserM")
    // All three sizes go through KeyScalarAdapter.writeValue, and none goes through an n4.b_2
    // adapter.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
