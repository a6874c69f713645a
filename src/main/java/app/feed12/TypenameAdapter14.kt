/*
 * Reads and writes FeedQueryData.Topic, an object whose own field is __typename and whose other
 * fields belong to a fragment handled by AccountDetailsAdapter. Reading takes __typename first,
 * then rewinds and hands the same object to the fragment adapter. Writing emits __typename and
 * lets the fragment adapter add its fields to the same object, with no nested name.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter14 : Resolver<FeedQueryData.Topic> {
  private val fieldNames = listOf(
    "__typename"
  )

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FeedQueryData.Topic) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQueryData.Topic {
    var __typename: String? = null
    val topicAuthorFragment: TopicAuthorFragment
    while (true) {
      val index = reader.selectName(fieldNames)
      when (index) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the start of the same object
    reader.rewind()
    topicAuthorFragment = AccountDetailsAdapter.resolve(reader, customScalarAdapters)
    // __typename is required: if the name loop never matched it, missingField is called with the
    // reader instead of building a Topic.
    return FeedQueryData.Topic(
      __typename = __typename ?: missingField(reader, "__typename"),
      topicAuthorFragment = topicAuthorFragment
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FeedQueryData.Topic) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    AccountDetailsAdapter.write(writer, customScalarAdapters, value.topicAuthorFragment)
  }
}
