/*
 * Reads and writes SeriesStatsFragment field by field against the KEYS list. Reading loops: each
 * pass takes an index into KEYS from the reader and fills the matching local, and any index
 * outside 0 to 4 ends the loop. Fields may therefore arrive in any order, and a repeated key
 * overwrites the earlier value. Writing emits all five names in KEYS order.
 */
package app.feed12


object ItemStatsAdapter : n4.a_2<SeriesStatsFragment> {
  /**
   * Positions here must match the when branches in a; reordering KEYS would send values into the
   * wrong fields.
   */
  private val KEYS = listOf(
    "id",
    "reactions",
    "bookmark_count",
    "allStat",
    "organicStat"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SeriesStatsFragment {
    var id: String? = null
    var reactions: SeriesStatsFragment.Reactions? = null
    var bookmark_count: Int? = null
    var allStat: SeriesStatsFragment.AllStat? = null
    var organicStat: SeriesStatsFragment.OrganicStat? = null
    loop@ while(true) {
      when (reader.a1(KEYS)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> reactions =
            n4.b_2.b(n4.b_2.d(ReactionsCountAdapter, false)).a(reader, customScalarAdapters)
        2 -> bookmark_count = n4.b_2.b.a(reader,
            customScalarAdapters)
        3 -> allStat =
            n4.b_2.b(n4.b_2.d(ClickAdapter2, false)).a(reader, customScalarAdapters)
        4 -> organicStat =
            n4.b_2.b(n4.b_2.d(ImpressionReachAdapter6, false)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only id and bookmark_count get this check; reactions, allStat and organicStat may stay null.
    if (id == null) n4.f_2.a(reader, "id")
    if (bookmark_count == null) n4.f_2.a(reader, "bookmark_count")
    return SeriesStatsFragment(
      id,
      reactions,
      bookmark_count,
      allStat,
      organicStat
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SeriesStatsFragment
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("reactions")
    n4.b_2.b(n4.b_2.d(ReactionsCountAdapter, false)).b(writer, customScalarAdapters, value.reactions)

    writer.p0("bookmark_count")
    n4.b_2.b.b(writer, customScalarAdapters, value.bookmark_count)
    writer.p0("allStat")
    n4.b_2.b(n4.b_2.d(ClickAdapter2, false)).b(writer, customScalarAdapters, value.allStat)

    writer.p0("organicStat")
    n4.b_2.b(n4.b_2.d(ImpressionReachAdapter6, false)).b(writer, customScalarAdapters, value.organicStat)
  }
}
