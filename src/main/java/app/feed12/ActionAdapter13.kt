/*
 * Converts a SeriesReactionFragment.Reaction to and from a field stream. a reads id, action and
 * creator in whatever order reader.a1 reports them, stops once it returns an index outside 0..2,
 * and checks each field before building the object. b routes to writeValue, which writes the three
 * fields in a fixed order using the same adapters as the reader.
 */
package app.feed12

import app.adapter2.EventIdAdapter
import app.schema.ReactionActionEnum

object ActionAdapter13 : n4.a_2<SeriesReactionFragment.Reaction> {
  /**
   * The when branches in a match on positions in this list, so reordering it without renumbering
   * those branches would put values into the wrong fields.
   */
  private val RESPONSE_NAMES = listOf("id", "action", "creator")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesReactionFragment.Reaction {
    var id: String? = null
    var action: ReactionActionEnum? = null
    var creator: SeriesReactionFragment.Creator? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String
        1 -> action = EventIdAdapter.a(reader, customScalarAdapters)
        // creator goes through a TypenameAdapter13 wrapper built with true, and writeValue builds
        // the same wrapper so the value reads back as written.
        2 -> creator =
            n4.b_2.c(TypenameAdapter13, true).a(reader, customScalarAdapters) as SeriesReactionFragment.Creator?
        else -> break
      }
    }

    // Each field still null after the loop is passed by name to n4.f_2.a, so a field missing from
    // the input is handled here.
    if (id == null) n4.f_2.a(reader, "id")

    if (action == null) n4.f_2.a(reader, "action")

    if (creator == null) n4.f_2.a(reader, "creator")

    return SeriesReactionFragment.Reaction(
        id = id,
    action = action,
    creator = creator
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesReactionFragment.Reaction) {
    writeValue(writer, customScalarAdapters, value as SeriesReactionFragment.Reaction)
  }

  fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value:
      SeriesReactionFragment.Reaction) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.p0("action")
    EventIdAdapter.writeValue(writer, customScalarAdapters, value.action)

    writer.p0("creator")
    n4.b_2.c(TypenameAdapter13, true).b(writer, customScalarAdapters, value.creator)
  }
}
