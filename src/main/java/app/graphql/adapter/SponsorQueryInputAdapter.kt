/*
 * Writes the variables of a SponsorItemMonetizedQuery to writer as six name/value pairs. There are
 * no presence checks, so every pair is written on each call. The source input goes through
 * ArticleQuestionInputAdapter, the unit through TokenScalarAdapter and the four size fields
 * through KeyScalarAdapter, in the order shown.
 */
package app.graphql.adapter

import app.adapter2.ArticleQuestionInputAdapter
import app.adapter2.KeyScalarAdapter
import app.adapter2.TokenScalarAdapter
import app.graphql3.SponsorItemMonetizedQuery

object SponsorQueryInputAdapter {
  public fun writeVariables(
    writer: r4.h_2,
    `value`: SponsorItemMonetizedQuery,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
    writer.p0("sponsorItemSourceInput")
    n4.b_2.d(ArticleQuestionInputAdapter, false, 1, null).b(writer, customScalarAdapters,
        value.sponsorItemSourceInput)
    writer.p0("sponsorItemUnitEnum")
    TokenScalarAdapter.writeValue(writer, customScalarAdapters, value.sponsorItemUnitEnum)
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
