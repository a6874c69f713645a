/*
 * Writes the variables of a ShareQuestionQuery to writer as name/value pairs in a fixed order.
 * originId and the five size fields are written on every call. before, limit, asUser and asPage
 * are written only when their value is an instance of n4.y0_2.c_2. For example, if only before and
 * limit pass that check, eight names reach the writer.
 */
package app.graphql.adapter

import app.graphql3.ShareQuestionQuery
import app.adapter2.KeyScalarAdapter

object ArticleQueryInputAdapter2 {
  public fun writeVariables(
    writer: r4.h_2,
    `value`: ShareQuestionQuery,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
    writer.p0("originId")
    n4.b_2.a.b(writer, customScalarAdapters, value.originId)
    // When the check fails, the name and the value are both skipped, so a name is never written
    // without its value.
    if (value.before is n4.y0_2.c_2<*>) {
      writer.p0("before")
      n4.b_2.e(n4.b_2.i).d(writer,
          customScalarAdapters, value.before)
    }

    if (value.limit is n4.y0_2.c_2<*>) {
      writer.p0("limit")
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
    }

    if (value.asUser is n4.y0_2.c_2<*>) {
      writer.p0("asUser")
      n4.b_2.e(n4.b_2.i).d(writer,
          customScalarAdapters, value.asUser)
    }

    if (value.asPage is n4.y0_2.c_2<*>) {
      writer.p0("asPage")
      n4.b_2.e(n4.b_2.i).d(writer,
          customScalarAdapters, value.asPage)
    }

    // All five size values go through KeyScalarAdapter and come after the optional fields.
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    writer.p0("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
    writer.p0("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
  }
}
