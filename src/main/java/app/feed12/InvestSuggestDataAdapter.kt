/*
 * Converts FeedQueryData.Range2 to and from a keyed reader and writer. The read loop asks which of
 * "before" or "data" comes next, fills that local, and stops at any other answer. Writing always
 * emits "before" and then "data", each through the adapter used to read it.
 */
package app.feed12

object InvestSuggestDataAdapter : n4.a_2<FeedQueryData.Range2> {  private val RESPONSE_KEYS = listOf("before", "data")
          override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.Range2 {
    var before: String? = null
    var data: List<FeedQueryData.Data2?>?   = null
    loop@while (true) {
      // Indexes 0 and 1 follow the order of RESPONSE_KEYS, so reordering that list would swap
      // which field each branch fills.
      when (reader.a1(RESPONSE_KEYS)) {
        0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
        1 -> data = n4.b_2.a(n4.b_2.b(n4.b_2.c(TypenameAdapter25, true))).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // "data" is required; a missing field fails the read
    if (data == null) {
      n4.f_2.a(reader, "data")
    }
    return FeedQueryData.Range2(before, data)
  }
          override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.Range2) {
    write(writer, customScalarAdapters, value)
  }
          fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.Range2) {
    writer.p0("before")
    n4.b_2.i.b(writer, customScalarAdapters, value.before)
    writer.p0("data")
    n4.b_2.a(n4.b_2.b(n4.b_2.c(TypenameAdapter25, true))).b(writer, customScalarAdapters, value.data)
  }
}
