/*
 * Reads and writes FeedQueryData.Range6, which holds a before value plus a list of InvestItem
 * entries. The list adapter is composed the same way for reading and writing, with
 * InvestItemAdapter at its core.
 */
package app.feed12

import app.feed12.FeedQueryData.HasInvestSecurity as InvestItem

object PagedListAdapter2 : n4.a_2<FeedQueryData.Range6> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.Range6 {
    var before: String? = null
    var data: List<InvestItem>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // before uses n4.b_2.i and is never null-checked, so a page without it keeps null. Only
        // data is required.
        0 -> before = n4.b_2.i.a(reader, customScalarAdapters) as String?
        1 -> data = n4.b_2.a(n4.b_2.b(n4.b_2.c(InvestItemAdapter, true))).a(reader, customScalarAdapters) as List<InvestItem>?
        else -> break
      }
    }

    if (data == null) {
      n4.f_2.a(reader, "data")
    }

    return FeedQueryData.Range6(
      before = before,
      data = data,
    )
  }

  // Untyped entry point; delegates to toJson
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.Range6) {
    toJson(writer, customScalarAdapters, value as FeedQueryData.Range6)
  }

  override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.Range6) {
    writer.p0("before")
    n4.b_2.i.b(writer, customScalarAdapters, value.before)
    writer.p0("data")
    // Writing calls d on the composed adapter where reading called a, so the same wrapper stack
    // serves both directions.
    n4.b_2.a(n4.b_2.b(n4.b_2.c(InvestItemAdapter, true))).d(writer, customScalarAdapters, value.data)
  }
}
