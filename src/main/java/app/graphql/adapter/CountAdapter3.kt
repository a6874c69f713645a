/*
 * Reads and writes LannoVelArticleQuery.Haha, whose single count field is read when reader.a1
 * returns index 0 and is written under "count" in b.
 */
package app.graphql.adapter

import app.graphql3.LannoVelArticleQuery

object CountAdapter3 : n4.a_2<LannoVelArticleQuery.Haha> {
  private val RESPONSE_NAMES = listOf("count")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LannoVelArticleQuery.Haha {
    var count: Int? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // count is an Int? while it is being read. If index 0 never matched, n4.f_2.a(reader, "count")
    // supplies the value instead.
    return LannoVelArticleQuery.Haha(
        count = count ?: n4.f_2.a(reader, "count")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: LannoVelArticleQuery.Haha,
  ) {
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
