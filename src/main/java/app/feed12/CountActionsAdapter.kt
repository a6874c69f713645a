/*
 * Reads and writes a TeaserReactionFragment as a JSON object holding a required count and a
 * required list of actions; both methods work inside an object the caller has already opened.
 */
package app.feed12

import app.adapter2.EventIdAdapter
import app.schema.ReactionActionEnum
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable

object CountActionsAdapter : Adapter<TeaserReactionFragment> {
  private val RESPONSE_NAMES = listOf(
    "count",
    "actions"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeaserReactionFragment {
    var count: Int? = null
    var actions: List<ReactionActionEnum?>? = null
    // Fields may come in any order; the loop ends when selectName gives no listed index.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        // List elements may be null, but the list itself may not.
        1 -> actions = EventIdAdapter.nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field still null here, for example no "actions" in the response, makes missingField raise
    // an error.
    return TeaserReactionFragment(
      count = count ?: missingField(reader, "count"),
      actions = actions ?: missingField(reader, "actions"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeaserReactionFragment) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name("actions")
    EventIdAdapter.nullable().list().toJson(writer, customScalarAdapters, value.actions)
  }
}
