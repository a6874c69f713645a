/*
 * Reads and writes Range3 by its one "data" field, using the same adapter chain around
 * NorroVexTypenameAdapter3 in both directions.
 */
package app.feed12

import app.feed12.FeedQueryData.Range3

object DataAdapter7 : n4.a_2<Range3> {
  // Field names the reader matches, by index
  private val RESPONSE_NAMES = listOf("data")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Range3 {
    var data: List<FeedQueryData.Data3?>? = null
    // Reading continues while a1 returns 0; any other index ends the loop.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> data = n4.b_2.a(n4.b_2.b(n4.b_2.c(NorroVexTypenameAdapter3, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If data was never read, the value returned by n4.f_2.a for this field is used.
    return Range3(
      data = data ?: n4.f_2.a(reader, "data")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Range3) {
    writer.p0("data")
    n4.b_2.a(n4.b_2.b(n4.b_2.c(NorroVexTypenameAdapter3, true))).d(writer, customScalarAdapters, value.data)
  }
}
