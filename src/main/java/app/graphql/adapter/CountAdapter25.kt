/*
 * Converts SeriesLannoVelQuery.WowReaction, which holds one Int field "count". Method a reads it
 * and write emits it, both through n4.b_2.b; b only forwards to write.
 */
package app.graphql.adapter

import app.graphql3.SeriesLannoVelQuery

object CountAdapter25 : n4.a_2<SeriesLannoVelQuery.WowReaction> {
  private val RESPONSE_NAMES = listOf(
      "count"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SeriesLannoVelQuery.WowReaction {
    var count: Int ? = null

    // The loop assigns count only while reader.a1 returns 0 and stops on any other result. A
    // second 0 overwrites the earlier count.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return SeriesLannoVelQuery.WowReaction(
      count = count ?: n4.f_2.a(reader, "count")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SeriesLannoVelQuery.WowReaction
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SeriesLannoVelQuery.WowReaction
  ) {
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
