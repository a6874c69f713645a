/*
 * Reads and writes SearchItemTopicFragment.Topic from one JSON object. fromJson scans the object
 * for __typename, rewinds, and hands the whole object to ProfileStatusAdapter for the fragment
 * fields. Because of the rewind, the reader must support going back to the start of the current
 * object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * SearchItemTopicFragment.Topic pairs the __typename with topic fragment fields from the same JSON object.
 */
object ArticleTypenameAdapter : Adapter<SearchItemTopicFragment.Topic> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItemTopicFragment.Topic {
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

    // This check runs only after the fragment is parsed, so an error from ProfileStatusAdapter
    // surfaces before a missing __typename does.
    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return SearchItemTopicFragment.Topic(
      __typename = __typename,
      topicShortWithIntroductionFragment = topicFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemTopicFragment.Topic) {
    writer.name(FIELD_NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written here: the fragment's fields go into the same object right after
    // __typename.
    ProfileStatusAdapter.toJson(writer, customScalarAdapters, value.topicShortWithIntroductionFragment)
  }

  private val FIELD_NAMES = listOf("__typename")
}
