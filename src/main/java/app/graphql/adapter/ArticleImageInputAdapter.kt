/*
 * Writes the variables of an ArticleCoverAndBlocksQuery. articleId is written only when it is an
 * n4.y0_2.c_2, then sizePhotoM and sizePostTeaserM follow through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.ArticleCoverAndBlocksQuery

object ArticleImageInputAdapter {
  fun write(writer: r4.h_2, value: ArticleCoverAndBlocksQuery,
      customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    with(writer) {
      if (value.articleId is n4.y0_2.c_2<*>) {
        p0("articleId")
        n4.b_2.e(n4.b_2.i).d(this, customScalarAdapters, value.articleId)
      }
      // The two size keys have no presence check, so they appear in every written object.
      p0("sizePhotoM")
      KeyScalarAdapter.writeValue(this, customScalarAdapters, value.sizePhotoM)
      p0("sizePostTeaserM")
      KeyScalarAdapter.writeValue(this, customScalarAdapters, value.sizePostTeaserM)
    }
  }
}
