/*
 * Handles SearchItem2.Question by reading one JSON object two ways. A first pass picks out
 * __typename; then, after rewinding, SubscribableEntityAdapter parses the same object into
 * questionFragment. toJson writes __typename and then lets that adapter add its fields to the same
 * object, with no nesting.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * SearchItem2.Question carries the __typename beside the fragment fields parsed from the same object.
 */
object ItemTypenameAdapter2 : Adapter<SearchItem2.Question> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem2.Question {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    // This runs before the __typename check, so anything the fragment adapter throws comes ahead
    // of a missing __typename error.
    val questionFragment = SubscribableEntityAdapter.fromJson(reader, customScalarAdapters)

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return SearchItem2.Question(
      __typename = __typename,
      questionFragment = questionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.Question) {
    writer.name(FIELD_NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
  }

  private val FIELD_NAMES = listOf("__typename")
}
