/*
 * Maps SponsorPurchaseTarget.Range to and from a "data" list whose items go through
 * NamedIconAdapter2. Read and write nest n4.b_2.c, n4.b_2.b and n4.b_2.a in the same way.
 */
package app.feed12

import app.feed12.SponsorPurchaseTarget.Range

object ItemsDataAdapter : n4.a_2<SponsorPurchaseTarget.Range> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      Range {
    var data: List<SponsorPurchaseTarget.Data?>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> data = n4.b_2.a(n4.b_2.b(n4.b_2.c(NamedIconAdapter2, false))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "data" is passed to n4.f_2.a only after the loop ends, using the key name exactly
    // as it appears in RESPONSE_NAMES.
    if (data == null) {
      n4.f_2.a(reader, "data")
    }

    return Range(
        data
        )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Range
  ) {
    writer.p0("data")
    n4.b_2.a(n4.b_2.b(n4.b_2.c(NamedIconAdapter2, false))).b(writer, customScalarAdapters, value.data)
  }

  private val RESPONSE_NAMES = listOf("data")
}
