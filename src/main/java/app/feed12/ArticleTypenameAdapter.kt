package app.feed12

import app.feed12.FeedQueryData.Topic2
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Topic2 pairs the __typename with topic fragment fields from the same JSON object.
 */
object ArticleTypenameAdapter : Adapter<Topic2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Topic2 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val topicFragment = ProfileStatusAdapter.fromJson(reader, customScalarAdapters)

    // Runs after the fragment parse, so an error there wins over a missing __typename.
    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return Topic2(
      __typename = __typename,
      topicFragment = topicFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Topic2) {
    writer.name(FIELD_NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are flattened into this object, with no name of their own.
    ProfileStatusAdapter.toJson(writer, customScalarAdapters, value.topicFragment)
  }

  private val FIELD_NAMES = listOf("__typename")
}
