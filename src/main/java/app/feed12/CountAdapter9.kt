/*
 * Converts an object holding one integer count field between JSON and TopicShortFragment.Articles,
 * reading it with a name-selection loop and writing it back out.
 */
package app.feed12

import app.feed12.TopicShortFragment.Articles
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CountAdapter9 : Adapter<TopicShortFragment.Articles> {
  private val SELECTION_NAMES = listOf("count")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicShortFragment.Articles {
    // Stays null until count is read, so an object without count reaches missingField instead of
    // defaulting to zero.
    var count = null as Int?
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return TopicShortFragment.Articles(count ?: missingField(reader, "count"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicShortFragment.Articles
  ) {
    // Only the name/value pair is written; opening and closing the enclosing object is left to the
    // caller.
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
