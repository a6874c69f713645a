/*
 * Reads and writes the fallback shape of a topic item in RecentAndPopularTopicsQuery, starting
 * from a __typename the caller has already read. readFeedItemTopic may take a newer __typename
 * from the reader. When that type matches the FeedItemTopic condition, it rewinds and reads the
 * fragment with IdStatTargetTopicAdapter. writeFeedItemTopic writes __typename, and writes the
 * fragment only when it is present.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.RecentAndPopularTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FeedItemTopicAdapter {
    public fun readFeedItemTopic(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      typenameTmp: String,
  ): RecentAndPopularTopicsQuery.OtherData {
      var typename = typenameTmp

      var kind_: String? = typename
      // A __typename inside the object replaces typenameTmp, and any result other than 0 ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }

      kind_ = typename
      if (kind_ == null) throw IllegalStateException("__typename was not found")
      val onFeedItemTopic: RecentAndPopularTopicsQuery.OnFeedItemTopic? = if
          (TypeConditions.compiledType("FeedItemTopic").matches(customScalarAdapters.possibleTypes,
          kind_, customScalarAdapters.scope, null)) {
        // rewind returns to the start of the object, so the fragment adapter sees every field,
        // including those read above.
        reader.rewind()
        IdStatTargetTopicAdapter.resolve(reader, customScalarAdapters)
      } else null

      return RecentAndPopularTopicsQuery.OtherData(
        __typename = kind_,
        onFeedItemTopic = onFeedItemTopic,)
    }

    public fun writeFeedItemTopic(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecentAndPopularTopicsQuery.OtherData,
  ) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

      if (value.onFeedItemTopic != null) {
          IdStatTargetTopicAdapter.b(
              writer,
              customScalarAdapters,
              value.onFeedItemTopic
          )
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }
