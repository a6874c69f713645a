/*
 * Reads and writes the single-field Business part of SponsorPurchaseDetailFragment through the
 * n4.a_2 interface, with override a reading and b writing.
 */
package app.feed12

private val RESPONSE_KEYS: List<String> = listOf(
  "id"
)

public object IdAdapter2 : n4.a_2<SponsorPurchaseDetailFragment.Business> {
  public override fun a(reader: r4.f_2,
      customScalarAdapters: n4.a0_2):
      SponsorPurchaseDetailFragment.Business {
    var id: String? = null
    // Only index 0 assigns id; any other index ends the loop, and an id still null is handed to
    // n4.f_2.a.
    while (true) {
      when (reader.a1(RESPONSE_KEYS)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    return SponsorPurchaseDetailFragment.Business(id = id)
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SponsorPurchaseDetailFragment.Business,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
  }
}
