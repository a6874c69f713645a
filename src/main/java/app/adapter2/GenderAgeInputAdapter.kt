/*
 * Writes a SponsorPurchaseTargetInput field by field and cannot read one. Gender, age and
 * article_categories are emitted in that order, each only when its value is a y0_2.c_2, through
 * adapters built from SponsorPurchaseTargetGenderAdapter, MinMaxInputAdapter and b_2.a in turn.
 */
package app.adapter2

import app.schema.SponsorPurchaseTargetInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

object GenderAgeInputAdapter : a_2<SponsorPurchaseTargetInput> {
  override fun a(reader: f_2, customScalarAdapters: a0_2): SponsorPurchaseTargetInput =
      throw IllegalStateException("Input type used in output position")

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: SponsorPurchaseTargetInput) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: SponsorPurchaseTargetInput) {
    // Optional fields are written only when present.
    if (value.gender is y0_2.c_2) {
      writer.p0("gender")
      b_2.e(b_2.b(SponsorPurchaseTargetGenderAdapter)).d(writer, customScalarAdapters, value.gender)
    }
    if (value.age is y0_2.c_2) {
      writer.p0("age")
      // The age object's own fields come from MinMaxInputAdapter.write, reached through the b_2.d,
      // b_2.b and b_2.e wrappers.
      b_2.e(b_2.b(b_2.d(MinMaxInputAdapter, false, 1, null))).d(writer, customScalarAdapters, value.age)
    }
    if (value.articleCategories is y0_2.c_2) {
      // The written key is "article_categories" while the property is articleCategories, so the
      // two names do not follow each other on rename.
      writer.p0("article_categories")
      b_2.e(b_2.b(b_2.a(b_2.a))).d(writer, customScalarAdapters, value.articleCategories)
    }
  }
}
