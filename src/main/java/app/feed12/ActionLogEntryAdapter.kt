/*
 * Converts an action log entry (ReactionArticleFragment, imported here as ActionLogEntry) between
 * JSON and Kotlin. fromJson fills id, creator and action in any key order, then requires each one.
 * toJson writes the same three names in list order and hands creator to the nested creator
 * adapter.
 */
package app.feed12

import app.schema.ReactionActionEnum
import app.adapter2.EventIdAdapter
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter
import app.feed12.ReactionArticleFragment as ActionLogEntry
import app.feed12.ReactionArticleCreatorAdapter as ReactionCreatorAdapter

object ActionLogEntryAdapter : Adapter<ActionLogEntry> {

  /**
   * Each name's position in this list is its branch number in fromJson, so reordering the list
   * without changing the when remaps the fields.
   */
  private val RESPONSE_NAMES = listOf("id", "creator", "action")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ActionLogEntry {
    var id: String? = null
    var creator: ActionLogEntry.Creator? = null
    var action: ReactionActionEnum? = null
    // The loop runs until selectName gives an index with no branch. A key that appears twice keeps
    // its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> creator = ReactionCreatorAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // EventIdAdapter reads this and writes it back in toJson, so both directions share
        // one enum mapping.
        2 -> action = EventIdAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      missingField(reader, "id")
    }
    if (creator == null) {
      missingField(reader, "creator")
    }
    if (action == null) {
      missingField(reader, "action")
    }
    return ActionLogEntry(
      id = id,
      creator = creator,
      action = action
    )
  }

  /**
   * Only name and value pairs are written, never object braces, so the caller must already have
   * the enclosing object open.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ActionLogEntry,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("creator")
    ReactionCreatorAdapter.obj(true).toJson(writer, customScalarAdapters, value.creator)
    writer.name("action")
    EventIdAdapter.writeValue(writer, customScalarAdapters, value.action)
  }
}
