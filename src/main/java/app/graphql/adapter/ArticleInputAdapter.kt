/*
 * Writes the variables of an ArticleSaveEditArticleMutation field by field. Eleven fields are
 * guarded by an n4.y0_2.c_2 check and are left out entirely when the check fails. The five size
 * keys after them are written unconditionally through KeyScalarAdapter. Each field name goes out
 * through p0 right before its value, in the fixed order of the code.
 */
package app.graphql.adapter

import app.adapter2.InvestInputAdapter
import app.adapter2.ItemInputAdapter
import app.adapter2.KeyScalarAdapter
import app.graphql3.ArticleSaveEditArticleMutation

object ArticleInputAdapter {
  fun write(writer: r4.h_2, value: ArticleSaveEditArticleMutation,
      customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    with(writer) {
      // Each guarded block writes the name only inside the check, so name and value stay paired;
      // moving p0 outside the check would leave a name without a value.
      if (value.articleId is n4.y0_2.c_2<*>) {
        p0("articleId")
        n4.b_2.e(n4.b_2.i).d(this, customScalarAdapters, value.articleId)
      }
      if (value.title is n4.y0_2.c_2<*>) {
        p0("title")
        n4.b_2.e(n4.b_2.i).d(this, customScalarAdapters, value.title)
      }
      if (value.blocks is n4.y0_2.c_2<*>) {
        p0("blocks")
        // blocks wraps ItemInputAdapter in n4.b_2.d, n4.b_2.a, n4.b_2.b and n4.b_2.e, in that
        // nesting. invest further down uses the same chain without n4.b_2.a.
        n4.b_2.e(n4.b_2.b(n4.b_2.a(n4.b_2.d(ItemInputAdapter, false, 1, null)))).d(this, customScalarAdapters, value.blocks)
      }
      if (value.canComment is n4.y0_2.c_2<*>) {
        p0("canComment")
        n4.b_2.e(n4.b_2.l).d(this, customScalarAdapters, value.canComment)
      }
      if (value.monetizeWithAds is n4.y0_2.c_2<*>) {
        p0("monetizeWithAds")
        n4.b_2.e(n4.b_2.l).d(this, customScalarAdapters, value.monetizeWithAds)
      }
      if (value.categories is n4.y0_2.c_2<*>) {
        p0("categories")
        // categories and topics share the chain n4.b_2.e(n4.b_2.b(n4.b_2.a(n4.b_2.a))).
        n4.b_2.e(n4.b_2.b(n4.b_2.a(n4.b_2.a))).d(this, customScalarAdapters, value.categories)
      }
      if (value.locationId is n4.y0_2.c_2<*>) {
        p0("locationId")
        n4.b_2.e(n4.b_2.i).d(this, customScalarAdapters, value.locationId)
      }
      if (value.asUser is n4.y0_2.c_2<*>) {
        p0("asUser")
        n4.b_2.e(n4.b_2.i).d(this, customScalarAdapters, value.asUser)
      }
      if (value.asPage is n4.y0_2.c_2<*>) {
        p0("asPage")
        n4.b_2.e(n4.b_2.i).d(this, customScalarAdapters, value.asPage)
      }
      if (value.topics is n4.y0_2.c_2<*>) {
        p0("topics")
        n4.b_2.e(n4.b_2.b(n4.b_2.a(n4.b_2.a))).d(this, customScalarAdapters, value.topics)
      }
      if (value.invest is n4.y0_2.c_2<*>) {
        p0("invest")
        n4.b_2.e(n4.b_2.b(n4.b_2.d(InvestInputAdapter, false, 1, null))).d(this, customScalarAdapters, value.invest)
      }
      // The size keys follow every optional field, so they come last in the written object.
      p0("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(this, customScalarAdapters, value.sizeProfilePhotoS)
      p0("sizeProfilePhotoM")
      KeyScalarAdapter.writeValue(this, customScalarAdapters, value.sizeProfilePhotoM)
      p0("sizePhotoM")
      KeyScalarAdapter.writeValue(this, customScalarAdapters, value.sizePhotoM)
      p0("sizeCommentPhotoM")
      KeyScalarAdapter.writeValue(this, customScalarAdapters, value.sizeCommentPhotoM)
      p0("sizePostTeaserM")
      KeyScalarAdapter.writeValue(this, customScalarAdapters, value.sizePostTeaserM)
    }
  }
}
