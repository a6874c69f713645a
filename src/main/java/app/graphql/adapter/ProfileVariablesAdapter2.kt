/*
 * Writes ArticleDeleteMutation's variables: id, then asUser and asPage only when each is an
 * n4.y0_2.c_2 instance, then five image sizes through KeyScalarAdapter. The optional pair uses
 * n4.b_2.e(n4.b_2.i), the chain the other variable writers here use for optional keys.
 */
package app.graphql.adapter

import app.graphql3.ArticleDeleteMutation
import app.adapter2.KeyScalarAdapter

object ProfileVariablesAdapter2 {
  fun write(
    writer: r4.h_2,
    `value`: ArticleDeleteMutation,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, `value`.id)
    // asUser and asPage are checked separately, so either, both or neither may appear; an input
    // that sets only asPage writes id, asPage and the five sizes.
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
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfilePhotoM)
    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizePhotoM)
    writer.p0("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeCommentPhotoM)
    writer.p0("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizePostTeaserM)
  }
}
