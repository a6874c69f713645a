/*
 * Writes ArticleQuery's variables in a fixed order. articleId, asUser and asPage are emitted only
 * when they are n4.y0_2.c_2 instances. loadTopics, maxTopicPerContent and eight image sizes are
 * always written. The optional ids share one chain, n4.b_2.e(n4.b_2.i), while every size goes
 * through KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.graphql3.ArticleQuery
import app.adapter2.KeyScalarAdapter

object TopicsVariablesAdapter {
  fun write(
    writer: r4.h_2,
    `value`: ArticleQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    // Even articleId is optional: with none of the three set, the first key written is loadTopics.
    if (`value`.articleId is n4.y0_2.c_2<*>) {
      writer.p0("articleId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters,
          `value`.articleId)
    }
    if (`value`.asUser is n4.y0_2.c_2<*>) {
      writer.p0("asUser")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters,
          `value`.asUser)
    }
    if (`value`.asPage is n4.y0_2.c_2<*>) {
      writer.p0("asPage")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters,
          `value`.asPage)
    }
    // loadTopics goes through n4.b_2.f, and maxTopicPerContent through n4.b_2.b, the adapter the
    // paging variable writers use for limit.
    writer.p0("loadTopics")
    n4.b_2.f.b(writer, customScalarAdapters, `value`.loadTopics)
    writer.p0("maxTopicPerContent")
    n4.b_2.b.b(writer, customScalarAdapters, `value`.maxTopicPerContent)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfilePhotoM)
    writer.p0("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfileCoverS)
    writer.p0("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfileCoverM)
    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizePhotoM)
    writer.p0("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeCommentPhotoM)
    writer.p0("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizePostTeaserM)
    writer.p0("sizeSeriesCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeSeriesCoverM)
  }
}
