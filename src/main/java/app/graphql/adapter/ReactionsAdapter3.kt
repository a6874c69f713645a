/*
 * Converts between reader/writer values and SeriesReactionListQuery.SeriesNode. Its only field,
 * reactions, passes through CountRangeAdapter10 inside the n4.b_2.d and n4.b_2.b wrappers on both
 * paths.
 */
package app.graphql.adapter

import app.graphql3.SeriesReactionListQuery.SeriesNode
import app.graphql3.SeriesReactionListQuery.SeriesReactions

object ReactionsAdapter3 : n4.a_2<SeriesNode> {
  private val RESPONSE_NAMES = listOf("reactions")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesNode {
    var reactions: SeriesReactions? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> reactions = n4.b_2.b(n4.b_2.d(CountRangeAdapter10, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No fallback applies here, so a response without "reactions" yields a SeriesNode whose
    // reactions is null.
    return SeriesNode(
      reactions = reactions
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SeriesNode
  ) {
    writer.p0("reactions")
    n4.b_2.b(n4.b_2.d(CountRangeAdapter10, false, 1, null)).b(writer, customScalarAdapters,
        value.reactions)
  }
}
