/*
 * Writes the variables of the topic search query as keyed values. keyword and beforeId are each
 * written only when they are n4.y0_2.c_2 instances. limit, searchTopicMode and the four size
 * values are always written, in the order shown.
 */
package app.graphql.adapter

import app.graphql3.SearchTopicQuery
import app.adapter2.KeyScalarAdapter
import app.adapter2.ScalarValueAdapterTwo

internal object TopicSearchInputAdapter {
  fun writeInput(
    writer: r4.h_2,
    `value`: SearchTopicQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    // When keyword is not that type, no "keyword" key is written at all.
    if (value.keyword is n4.y0_2.c_2<*>) {
      writer.p0("keyword")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters,
          value.keyword)
    }
    if (value.beforeId is n4.y0_2.c_2<*>) {
      writer.p0("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters,
          value.beforeId)
    }
    writer.p0("limit")
    n4.b_2.b.b(writer, customScalarAdapters, value.limit)
    writer.p0("searchTopicMode")
    // The search mode goes through ScalarValueAdapterTwo, unlike the sizes, which use
    // KeyScalarAdapter.
    ScalarValueAdapterTwo.toJson(writer, customScalarAdapters, value.searchTopicMode)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.p0("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
