/*
 * Converts SeriesTeaserReactionFragment to and from a keyed reader and writer, matching keys
 * against RESPONSE_NAMES on read and emitting the same two keys on write.
 */
package app.feed12

object FeedItemAnswerFragmentAdapter : n4.a_2<SeriesTeaserReactionFragment> {
  /**
   * The order here sets the indexes the read loop branches on: 0 is id and 1 is reactions.
   */
  private val RESPONSE_NAMES = listOf(
    "id",
    "reactions"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesTeaserReactionFragment {
    var id: String? = null
    var reactions: SeriesTeaserReactionFragment.Reactions? = null
    while (true) {
      // Loops until the lookup gives an index other than 0 or 1, so keys may arrive in any order
      // and a repeated key overwrites the earlier value.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String
        1 -> reactions = n4.b_2.b(n4.b_2.d(CountAdapter8, false)).a(reader, customScalarAdapters) as SeriesTeaserReactionFragment.Reactions?
        else -> break
      }
    }
    // If id never appeared, the result of n4.f_2.a is used in its place, while reactions may stay
    // null.
    return SeriesTeaserReactionFragment(
      id = id ?: n4.f_2.a(reader, "id"),
      reactions = reactions
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesTeaserReactionFragment) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesTeaserReactionFragment) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.p0("reactions")
    // Uses the same wrapped CountAdapter8 chain as the read path, so both directions handle
    // reactions the same way.
    n4.b_2.b(n4.b_2.d(CountAdapter8, false)).b(writer, customScalarAdapters, value.reactions)
  }
}
