/*
 * Converts CommentArticleFragment.Teaser_reactions, which has the two fields actions and count. a
 * fills them in whatever order the r4.f_2 supplies them and builds the value when the loop ends;
 * write passes each name to p0 in fixed order, followed by its value.
 */
package app.feed12

import app.adapter2.EventIdAdapter
import app.schema.ReactionActionEnum

object ActionsCountAdapter : n4.a_2<CommentArticleFragment.Teaser_reactions> {
  private val RESPONSE_NAMES: List<String> = listOf("actions", "count")

  // Forwards to [write].
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: CommentArticleFragment.Teaser_reactions) {
    write(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CommentArticleFragment.Teaser_reactions {
    var actions: List<String>? = null
    var count: Int? = null
    while (true) {
      // Index 0 stands for actions and 1 for count, matching RESPONSE_NAMES; any other result ends
      // the loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> actions = n4.b_2.a(EventIdAdapter).a(reader, customScalarAdapters) as
            List<String>
        1 -> count = n4.b_2.b.a(reader, customScalarAdapters) as Int?
        else -> {
          // Both fields are required: each one still null here has its name passed to n4.f_2.a
          // before the object is built.
          if (actions == null) {
            n4.f_2.a(reader, "actions")
          }
          if (count == null) {
            n4.f_2.a(reader, "count")
          }
          return CommentArticleFragment.Teaser_reactions(actions, count)
        }
      }
    }
  }

  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: CommentArticleFragment.Teaser_reactions) {
    writer.p0("actions")
    n4.b_2.a(EventIdAdapter).d(writer, customScalarAdapters, value.actions as List<ReactionActionEnum>)
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
