/*
 * Maps InvestFeedWatcherQuery.Data1 to and from one "id" string, using n4.b_2.a both for the read
 * in a and for the write in b.
 */
package app.graphql.adapter

import app.graphql3.InvestFeedWatcherQuery.Data1

public object IdAdapter6 : n4.a_2<Data1> {
  private val RESPONSE_NAMES = listOf("id")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      Data1 {
    var id: String? = null
    // Reads until a1 gives anything other than 0, the only index RESPONSE_NAMES allows. A second
    // "id" entry replaces the first.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Data1 has only id. Without an "id" entry, the value comes from n4.f_2.a(reader,
    // "id").
    return Data1(
      id = id ?: n4.f_2.a(reader, "id")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Data1
  ) {
    with(writer) {
      p0("id")
      n4.b_2.a.b(writer, customScalarAdapters, value.id)
    }
  }
}
