/*
 * Writes the variables for loading more sub-comments. commentParentId is always written, five
 * paging and identity inputs are written only when present, and three size values are always
 * written through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CommentArticleLoadMoreSubCommentQuery

object CommentListVariablesAdapter {
  fun writeVariables(
    writer: r4.h_2,
    value: CommentArticleLoadMoreSubCommentQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    // Write non optional inputs.
    writer.p0("commentParentId")
    n4.b_2.a.b(writer, customScalarAdapters, value.commentParentId)
    // Write optional inputs.
    if (value.after is n4.y0_2.c_2<*>) {
      writer.p0("after")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.after)
    }
    if (value.before is n4.y0_2.c_2<*>) {
      writer.p0("before")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.before)
    }
    if (value.limit is n4.y0_2.c_2<*>) {
      writer.p0("limit")
      // limit goes through n4.b_2.k, while the other four optional inputs use n4.b_2.i, so copying
      // a neighbouring block needs that change.
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
    }
    if (value.asUser is n4.y0_2.c_2<*>) {
      writer.p0("asUser")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asUser)
    }
    if (value.asPage is n4.y0_2.c_2<*>) {
      writer.p0("asPage")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asPage)
    }
    // Write non optional inputs.
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    // Write non optional inputs.
    writer.p0("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
  }
}
