/*
 * Reads and writes a ReactionSeriesFragment as three fields, id, creator and action. Reading fills
 * nullable locals in a loop and builds the fragment once the loop ends. Writing goes through
 * writeAction, which emits the fields in the same order as RESPONSE_NAMES.
 */
package app.feed12

import app.adapter2.EventIdAdapter
import app.schema.ReactionActionEnum
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.h_2

object ActionAdapter18 : a_2<ReactionSeriesFragment> {
  /**
   * The position of each name is the number matched in the when of a: 0 is id, 1 is creator and 2
   * is action. Reordering this list changes which adapter reads which field.
   */
  private val RESPONSE_NAMES = listOf("id", "creator", "action")

  override fun a(reader: r4.f_2, customScalarAdapters: a0_2): ReactionSeriesFragment {
    var id: String? = null
    var creator: ReactionSeriesFragment.Creator? = null
    var action: ReactionActionEnum? = null
    while (true) {
      // Any result other than 0, 1 or 2 ends the loop, and a field not met before then stays null.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = b_2.a.a(reader, customScalarAdapters)
        1 -> creator = b_2.c(TypenameFragmentAdapter30,true).a(reader, customScalarAdapters)
        2 -> action = EventIdAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field that is still null here is taken from n4.f_2.a, called with the reader and that
    // field's response name, rather than being passed on as null.
    return ReactionSeriesFragment(
      id = id ?: n4.f_2.a(reader, "id"),
      creator = creator ?: n4.f_2.a(reader, "creator"),
      action = action ?: n4.f_2.a(reader, "action")
    )
  }

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: ReactionSeriesFragment) {
    writeAction(writer, customScalarAdapters, value)
  }

  fun writeAction(writer: h_2, customScalarAdapters: a0_2, value: ReactionSeriesFragment) {
    writer.p0("id")
    b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("creator")
    b_2.c(TypenameFragmentAdapter30,true).b(writer, customScalarAdapters, value.creator)
    writer.p0("action")
    EventIdAdapter.b(writer, customScalarAdapters, value.action)
  }
}
