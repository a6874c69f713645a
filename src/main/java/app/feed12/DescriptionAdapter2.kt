/*
 * Converts a ReviewPage with one nullable description: a loops over the results of reader.a1,
 * storing the description on 0 and stopping otherwise, and b writes it back through
 * writeDescription.
 */
package app.feed12

object DescriptionAdapter2 : n4.a_2<SponsorPurchaseDetailFragment.ReviewPage> {
  private val RESPONSE_FIELDS = listOf("description")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SponsorPurchaseDetailFragment.ReviewPage {
    // Stays null when the loop never sees 0, so the ReviewPage is built with a null description
    // instead of failing.
    var description: String? = null

    while (true) {
      when (reader.a1(RESPONSE_FIELDS)) {
        0 -> description = n4.b_2.i.a(reader, customScalarAdapters) as String?
        else -> break
      }
    }

    return SponsorPurchaseDetailFragment.ReviewPage(
        description = description,
    )
  }

  override fun b(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: SponsorPurchaseDetailFragment.ReviewPage,
  ) {
    writeDescription(writer, customScalarAdapters, value)
  }

  fun writeDescription(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SponsorPurchaseDetailFragment.ReviewPage,
  ) {
    writer.p0("description")
    n4.b_2.i.b(writer, customScalarAdapters, value.description)
  }
}
