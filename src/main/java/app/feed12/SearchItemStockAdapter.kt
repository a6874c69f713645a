/*
 * Reads and writes SearchItemTopicFragment. The loop collects "__typename", "id" and
 * "stat_target", and then the reader is rewound so TopicAdapter4 can read the whole object again
 * for onSearchItemTopic. Writing mirrors this: it emits the three strings and then lets
 * TopicAdapter4.writeValue add its fields to the same writer.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SearchItemStockAdapter : Resolver<SearchItemTopicFragment> {
  private val RESPONSE_NAMES =
    listOf("__typename", "id", "stat_target")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SearchItemTopicFragment {
    // Starts null, unlike the __typename passed into SearchItemInvestSecurityAdapter, so
    // "__typename" must appear in the body.
    var __typename: String? = null
    var id: String? = null
    var stat_target: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename =
          Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id =
          Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target =
          Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()
    // Kotlin evaluates these arguments in the order written. So TopicAdapter4 runs before any
    // missing field is passed to CoroutineFailures.fail, and the checks run in the order
    // __typename, id, stat_target.
    return SearchItemTopicFragment(
      onSearchItemTopic =
        TopicAdapter4.resolve(reader, customScalarAdapters),
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      id = id ?: CoroutineFailures.fail(reader, "id"),
      stat_target = stat_target ?: CoroutineFailures.fail(reader, "stat_target")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchItemTopicFragment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer,
      customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters,
      value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.toJson(writer,
      customScalarAdapters, value.stat_target)
    // This is called without a null check, unlike the optional fragment in
    // SearchItemInvestSecurityAdapter.toJson, so onSearchItemTopic is passed to TopicAdapter4 on
    // every write.
    TopicAdapter4.writeValue(writer, customScalarAdapters,
      value.onSearchItemTopic)
  }
}
