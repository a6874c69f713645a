/*
 * Picks the concrete adapter for SearchTopQuery.TopicItem: by the __typename string when reading,
 * and by the runtime class of the value when writing.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

/** Type adapter for SearchTopQuery.TopicItem */
public object SearchItemAdapter3 : Resolver<SearchTopQuery.TopicItem> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchTopQuery.TopicItem {
    val __typename = reader.readTypename()
    // Only the exact string "SearchItemTopic" goes to TypedItemAdapter. Every other __typename
    // falls through to SearchItemAdapter.read, which receives the name already read.
    return when (__typename) {
      "SearchItemTopic" -> TypedItemAdapter.fromJson(reader, customScalarAdapters, __typename)
      else -> SearchItemAdapter.read(reader, customScalarAdapters, __typename)
    }
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchTopQuery.TopicItem,
  ) {
    // Dispatch here uses the value's Kotlin class rather than a __typename string.
    when (value) {
      is SearchTopQuery.SearchItemTopicData ->
          TypedItemAdapter.toJson(writer, customScalarAdapters, value)
      is SearchTopQuery.OtherData -> SearchItemAdapter.write(writer, customScalarAdapters,
          value)
    }
  }
}
