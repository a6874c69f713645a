/*
 * Builds TopicFullFragment from a JSON object in two passes. The first pass picks out
 * "__typename"; then the reader rewinds and StatusItemAdapter2 reads the whole object again as
 * topicFragment. Writing mirrors this by emitting "__typename" and then handing the rest of the
 * output to StatusItemAdapter2.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ObjectWithTypenameAdapter : Resolver<TopicFullFragment> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicFullFragment {
    var __typename: String? = null
    // TypeCondition parsing
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = StringAdapter.resolve(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    // StatusItemAdapter2 runs before the typename check, so a missing "__typename" is reported
    // only after the fragment has been parsed.
    val topicFragment = StatusItemAdapter2.resolve(reader, customScalarAdapters)

    if (__typename == null) {
      fail(reader, "__typename")
    }

    return TopicFullFragment(
      __typename = __typename,
      topicFragment = topicFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFullFragment) = writeValue(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFullFragment) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No field name is written before this call, so the fragment's output follows the typename
    // value directly.
    StatusItemAdapter2.toJson(writer, customScalarAdapters, value.topicFragment)
  }
}
