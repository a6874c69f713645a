/*
 * Reads and writes the Reactions part of a SeriesStatsFragment, which holds only a count.
 */
package app.feed12

object ReactionsCountAdapter : n4.a_2<SeriesStatsFragment.Reactions> {
  private val RESPONSE_NAMES = listOf("count")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesStatsFragment.Reactions {
    var count: Int? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // count is the one required field, checked after the loop even when its key never appeared.
    if (count == null) n4.f_2.a(reader, "count")
    return SeriesStatsFragment.Reactions(
      count = count
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SeriesStatsFragment.Reactions
  ) {
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
