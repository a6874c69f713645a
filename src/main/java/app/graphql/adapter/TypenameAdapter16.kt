/*
 * Converts the Topic object of TopicQuery, pairing its __typename with a full-topic fragment
 * model. Reading collects __typename, rewinds, and then lets ObjectWithTypenameAdapter.resolve
 * read the fragment from the start of the same object. Writing emits __typename and then the
 * fragment's own fields into that object.
 */
package app.graphql.adapter

import app.feed12.ObjectWithTypenameAdapter
import app.graphql3.TopicQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameAdapter16: Adapter<TopicQuery.Topic> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicQuery.Topic {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the same object again
    reader.rewind()
    val topicFullFragment = ObjectWithTypenameAdapter.resolve(reader, customScalarAdapters)

    if (typename == null) {
      missingField(reader, RESPONSE_NAMES[0])
    }

    return TopicQuery.Topic(
      __typename = typename,
      topicFullFragment = topicFullFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicQuery.Topic) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No writer.name call comes before this, so the fragment's fields are flattened into the Topic
    // object next to __typename rather than nested under a key.
    ObjectWithTypenameAdapter.writeValue(writer, customScalarAdapters, value.topicFullFragment)
  }
}
