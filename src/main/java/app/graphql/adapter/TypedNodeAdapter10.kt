/*
 * Reads and writes RecentAndPopularTopicsQuery.Data1, a __typename plus one fragment whose fields
 * live in the same JSON object. The first pass picks out only __typename. The reader is then
 * rewound and StatusItemAdapter2 parses the whole object again to build the fragment. Writing puts
 * __typename first and lets StatusItemAdapter2.toJson add its fields to that same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.StatusItemAdapter2
import app.graphql3.RecentAndPopularTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapter for RecentAndPopularTopicsQuery.Data1 */
public object TypedNodeAdapter10 : Resolver<RecentAndPopularTopicsQuery.Data1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecentAndPopularTopicsQuery.Data1 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The scan above has moved past keys, so rewinding lets StatusItemAdapter2 see the object from
    // its first key.
    reader.rewind()
    val topicFragment = StatusItemAdapter2.resolve(reader, customScalarAdapters)

    return RecentAndPopularTopicsQuery.Data1(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      topicFragment = topicFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecentAndPopularTopicsQuery.Data1,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    StatusItemAdapter2.toJson(writer, customScalarAdapters, value.topicFragment)
  }
}
